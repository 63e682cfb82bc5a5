/*
 * Shows group buys in a pull-to-refresh list driven by an adapter the host passes in, and opens
 * the detail screen when a row is tapped. The root view is inflated once in onCreate and returned
 * from onCreateView, so it survives view recreation.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.grouppurchase.adapter.PurchaseAdapter;
import com.ralvefen.uhuo.ui.pullrefresh.PullToRefreshListView;

import java.io.Serializable;

/**
 * 
* @ClassName: GroupListFragment
* @Description: 团购列表UI
*
 */
@SuppressLint("ValidFragment")
public class GroupListFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private PurchaseAdapter adapter;
	private View rootView;
	private Context context;

	public GroupListFragment() {
	}

	/**
	 * The adapter must be a PurchaseAdapter, or the cast throws ClassCastException. The
	 * no-argument constructor leaves it null, and the list is then never wired.
	 */
	public GroupListFragment(Adapter adapter) {
		this.adapter = (PurchaseAdapter) adapter;
	}

	private void initList() {
		this.adapter.setContext(getActivity().getApplicationContext());
		((ListView) ((PullToRefreshListView) rootView.findViewById(R.id.gp_listView))
				.getRefreshableView()).setAdapter(this.adapter);
		((ListView) ((PullToRefreshListView) rootView.findViewById(R.id.gp_listView))
				.getRefreshableView()).setOnItemClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
		if (rootView == null) {
			rootView = getLayoutInflater(savedInstanceState).inflate(
					R.layout.gp_purrchase_now_list_ui, null);
		}
		if (this.adapter != null) {
			initList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so the kept rootView is detached from its old container
		// before it is returned again.
		ViewGroup ViewParent = (ViewGroup) rootView.getParent();
		if (ViewParent != null) {
			ViewParent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),
				GP_purchase_info.class);
		// State 1 makes the detail screen label its date as the start time.
		intent.putExtra("State", 1);
		intent.putExtra("GroupBuy", (Serializable) this.adapter.getItems()
				.get(position));
		startActivity(intent);
	}

}
