/*
 * Shows the user's collected issues in a grid with a search box. It registers itself on its own
 * page bean but pages through the hosting LoginCheckFragmentActivity's page bean. Loading is lazy:
 * setUserVisibleHint builds the adapter and starts the first update only when the tab is visible
 * and nothing has been loaded. onThird and onFirst run CollectRequestTask or
 * CollectSearchRequestTask on BackgroundExecutor, and CollectHandler appends each reply to the
 * shared issues list. Back presses reset a non-initial state or finish the activity.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.BaseFragment;
import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bartershare.adapter.IssueGridAdapter;
import com.ralvefen.uhuo.bean.IntCallback;

import java.util.ArrayList;

@SuppressLint({"ValidFragment", "HandlerLeak"})
public class CollectFragment extends BaseFragment implements BackKeyHandler,
		IntCallback {
	// Inflated once and reused, from the same layout as AllPublishFragment, so the same view ids
	// resolve.
	View rootView;
	EditText searchInput;
	ImageView cancelButton;
	ImageView searchButton;
	private GridView gridView;

	// Unlike AllPublishFragment, onCreate does not call setupAdapter after this; adapter setup
	// waits for the first visible hint.
	private void initViews() {
		getPageBean().setmIpage(this);
		getPageBean().setmContext(getActivity());
		searchInput = (EditText) rootView.findViewById(R.id.cs_input);
		gridView = (GridView) rootView.findViewById(R.id.gridView1);
		searchButton = (ImageView) rootView.findViewById(R.id.cs_imageffff);
		cancelButton = (ImageView) rootView.findViewById(R.id.cs_image);
		searchInput.setOnClickListener(new CollectSearchInputClickListener(
				this));
		searchInput.setOnEditorActionListener(new CollectEditorActionListener(
				this));
		gridView.setOnScrollListener(new CollectScrollListener(this));
		gridView.setOnItemClickListener(new CollectItemClickListener(this));
	}

	// This is the only place adapter is created, so resetSearch and CollectHandler depend on it
	// having run. It binds the shared list, sets the activity's bean to state 1 and asks it for an
	// update.
	private void setupAdapter() {
		adapter = new IssueGridAdapter(getActivity(), issues);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		((LoginCheckFragmentActivity) getActivity()).getPageBean().setState(
				1);
		((LoginCheckFragmentActivity) getActivity()).getPageBean().doUpdate();
	}

	IssueGridAdapter adapter;
	// Appended to by CollectHandler and rendered by the adapter built on it.
	ArrayList issues = new ArrayList();

	// Same reset as AllPublishFragment, but on the activity's bean. There is no fromSearch flag
	// here, so CollectHandler always appends.
	final void resetSearch() {
		((LoginCheckFragmentActivity) getActivity()).getPageBean().clearPage(
				2);
		issues.clear();
		adapter.notifyDataSetChanged();
		((LoginCheckFragmentActivity) getActivity()).getPageBean().doUpdate();
		searchInput.setCursorVisible(false);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event, Activity activity) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (((LoginCheckFragmentActivity) getActivity()).getPageBean()
					.getState() != 1) {
				searchInput.setText("");

				issues.clear();

				((LoginCheckFragmentActivity) getActivity()).getPageBean()
						.setState(1);
				((LoginCheckFragmentActivity) getActivity()).getPageBean()
						.doUpdate(false);
			} else {
				activity.finish();
			}
		}
		return true;
	}

	@Override
	public boolean handleBack(Activity activity) {
		if (((LoginCheckFragmentActivity) getActivity()).getPageBean()
				.getState() != 1) {
			searchInput.setText("");

			issues.clear();
			((LoginCheckFragmentActivity) getActivity()).getPageBean()
					.setState(1);
			((LoginCheckFragmentActivity) getActivity()).getPageBean()
					.doUpdate(false);

		} else {
			activity.finish();
		}
		return true;
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		getActivity().getApplicationContext();
		if (rootView == null) {
			rootView = getLayoutInflater(arg0).inflate(
					R.layout.bs_main_allpublish, null);
		}
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
		// Detaches the reused root from any earlier parent, since a View attached elsewhere cannot
		// be added again.
		ViewGroup rootParent = (ViewGroup) rootView.getParent();
		if (rootParent != null) {
			rootParent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		// A false hint never meets the load condition, so the first load waits for a later true
		// hint.
		setUserVisibleHint(false);
		super.onActivityCreated(arg0);
	}

	private boolean pending = false;

	// Loads the list the first time the tab becomes visible
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Example: on the first switch to this tab, isVisible and the hint are true, loaded is
		// false and issues is empty, so the adapter is built and one update requested. Later hints
		// skip this because loaded is then true.
		if (isVisible() && isVisibleToUser && !loaded && issues.size() == 0) {
			setupAdapter();
			loaded = true;
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private boolean loaded = false;
	Handler handler = new CollectHandler(this);

	@Override
	public void onResume() {
		((BS_bartershare_main) getActivity()).setBackKeyHandler((BackKeyHandler) this);
		super.onResume();
	}

	@Override
	public void onFirst(int arg1) {
		// Hands the search request to BackgroundExecutor instead of running it on the calling
		// thread.
		BackgroundExecutor.getInstance().execute(new CollectSearchRequestTask(this));
	}

	@Override
	public void onSecond(int arg1) {

	}

	@Override
	public void onThird(int arg1) {
		// The plain collection request also goes through BackgroundExecutor.
		BackgroundExecutor.getInstance().execute(new CollectRequestTask(this));
	}
}
