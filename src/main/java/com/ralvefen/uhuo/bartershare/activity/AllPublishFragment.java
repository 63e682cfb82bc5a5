/*
 * Shows a grid of published issues with a search box, and pages through them with its page bean,
 * which holds this fragment as its IntCallback. onThird starts a plain list request and onFirst a
 * search request, both on BackgroundExecutor. AllPublishHandler appends each reply to the shared
 * issues list, which the IssueGridAdapter renders. Searches, suggestion picks and back presses
 * reset that list through the page bean. The root view is inflated once in onCreate and reused
 * whenever the view is recreated.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.BaseFragment;
import com.ralvefen.uhuo.bartershare.adapter.IssueGridAdapter;
import com.ralvefen.uhuo.bean.IntCallback;
import com.ralvefen.uhuo.ui.tools.InputHelper;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;

import java.util.ArrayList;

@SuppressLint({"ValidFragment", "HandlerLeak"})
public class AllPublishFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, BackKeyHandler, IntCallback {
	// Inflated once in onCreate; onCreateView returns this same instance every time.
	View rootView;

	private void initViews() {
		// initViews must run before setupAdapter, which reads gridView and calls doUpdate on the
		// bean configured here.
		getPageBean().setmIpage(this);
		getPageBean().setmContext(getActivity());
		searchInput = (EditText) rootView.findViewById(R.id.cs_input);
		gridView = (GridView) rootView.findViewById(R.id.gridView1);
		searchButton = (ImageView) rootView.findViewById(R.id.cs_imageffff);
		cancelButton = (ImageView) rootView.findViewById(R.id.cs_image);

		searchInput.setOnClickListener(new SearchInputClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(
				this));
		gridView.setOnScrollListener(new ListScrollListener(this));
		gridView.setOnItemClickListener(new IssueItemClickListener(this));
	}

	// The adapter is built on the same issues list the handler appends to, so notifyDataSetChanged
	// alone shows new pages. The bean is then set to state 1 and asked for its first update.
	private void setupAdapter() {
		adapter = new IssueGridAdapter(getActivity(), issues);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		getPageBean().setState(1);
		getPageBean().doUpdate();
	}

	GridView gridView;
	IssueGridAdapter adapter;
	// Shared with AllPublishHandler, which appends each page, and with the adapter, which renders
	// it.
	ArrayList issues = new ArrayList();
	EditText searchInput;
	ImageView cancelButton;
	ImageView searchButton;
	// Set by SearchInputClickListener from InputHelper.showHistory. onItemClick indexes
	// suggestions by the clicked position, so both stay null until the history has been shown
	// once.
	SpinnerPopupWindow suggestPopup;
	String[] suggestions;
	View emptyView;
	// When true, the next successful reply clears the list before appending. AllPublishHandler
	// then sets the flag back to false.
	boolean fromSearch;

	// The bean's paging is cleared with argument 2 and the list emptied before doUpdate, so the
	// new request starts from an empty grid. Hiding the cursor ends the editing look of the box.
	final void resetSearch() {
		getPageBean().clearPage(2);
		issues.clear();
		adapter.notifyDataSetChanged();
		getPageBean().doUpdate();
		searchInput.setCursorVisible(false);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event, Activity activity) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getPageBean().getState() != 1) {
				searchInput.setText("");

				issues.clear();

				getPageBean().setState(1);
				getPageBean().doUpdate(false);
			} else {
				activity.finish();
			}
		}
		return true;
	}

	@Override
	public boolean handleBack(Activity activity) {
		if (getPageBean().getState() != 1) {
			searchInput.setText("");

			issues.clear();
			getPageBean().setState(1);
			getPageBean().doUpdate(false);

		} else {
			activity.finish();
		}
		return true;
	}

	@Override
	public void onFirst(int arg1) {
		handler.sendEmptyMessage(2);
		InputHelper.saveHistory(getActivity(), searchInput, "BS_main_allPublish");
		BackgroundExecutor.getInstance().execute(new SearchRequestTask(this));
	}

	@Override
	public void onSecond(int arg1) {

	}

	@Override
	public void onThird(int arg1) {
		BackgroundExecutor.getInstance().execute(new ListRequestTask(this));
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		setUserVisibleHint(true);

		super.onActivityCreated(arg0);
	}

	@Override
	public void onCreate(Bundle arg0) {

		super.onCreate(arg0);
		getActivity().getApplicationContext();
		// The null check keeps an already inflated view if onCreate runs again on the same
		// instance.
		if (rootView == null) {
			rootView = getLayoutInflater(arg0).inflate(
					R.layout.bs_main_allpublish, null);
		}
		initViews();
		setupAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {

		// A View can have only one parent, so a root still attached to an earlier container is
		// detached first. Adding it while attached would throw IllegalStateException.
		ViewGroup rootParent = (ViewGroup) rootView.getParent();
		if (rootParent != null) {
			rootParent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		searchInput.setText(suggestions[arg2]);
		fromSearch = true;
		resetSearch();
		suggestPopup.dismiss();
	}

	private boolean loaded = false;

	Handler handler = new AllPublishHandler(this);

	@Override
	public void onResume() {
		((BS_bartershare_main) getActivity()).setBackKeyHandler((BackKeyHandler) this);
		super.onResume();
	}
}
