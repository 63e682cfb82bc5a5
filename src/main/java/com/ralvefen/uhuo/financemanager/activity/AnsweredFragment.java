/*
 * Fragment that lists the current user's posts in state 3 and loads them one page at a time.
 * loadPage shows a loading dialog and starts AnsweredPageLoader on a new thread.
 * AnsweredFragmentHandler then appends the returned posts to posts, updates currentPage and
 * totalPages, and refreshes the adapter. A footer tap goes through LoadMoreClickListener to
 * showLoadingMore, which fetches currentPage after a delay.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.financemanager.adapter.PostAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;

@SuppressLint("ValidFragment")public class AnsweredFragment extends Fragment
{
	private View rootView;
    private Context appContext;
	private ListView listView;
	Handler handler;
	/**
	 * Holds every post loaded so far; the handler appends each page to it, and the adapter is
	 * pointed at this same list.
	 */
	ArrayList<Post> posts = new ArrayList<Post>();
	PostAdapter adapter;
	private LinearLayout bottomLayout = null;
	ProgressBar progressBar = null;
	Button loadMoreButton = null;
	TextView loadMoreText = null;
	Dialog loadingDialog;
	/**
	 * Next page to request, starting at 1. The handler moves it on after each reply, or sets it
	 * past totalPages when only one page exists.
	 */
	int currentPage = 1;
	/**
	 * A starting value of 2 lets a footer click pass LoadMoreClickListener's check before any
	 * reply arrives. Each reply replaces it with the server's page count.
	 */
	int totalPages = 2;

	public AnsweredFragment()
    {
		super();
		// The handler is built in the constructor, so it already exists when onCreate starts the
		// first load whose reply it receives.
		handler = new AnsweredFragmentHandler(this);
    }

    private void initViews()
    {
    	listView = (ListView) rootView.findViewById(R.id.fm_answered_lv);
    	bottomLayout = (LinearLayout) rootView.findViewById(R.id.list_bottom_btn);
		loadMoreButton = (Button) rootView.findViewById(R.id.list_bottom_btn_flash);
		progressBar = (ProgressBar) rootView.findViewById(R.id.list_bottom_btn_progress);
		loadMoreText = (TextView) rootView.findViewById(R.id.list_bottom_btn_text);
		bottomLayout.setOnClickListener(new LoadMoreClickListener(this));
    }
    
	/**
	 * Each call starts a new thread for the request. The reply comes back through handler, which
	 * dismisses the dialog created here.
	 */
	final void loadPage(int page)
	{
		loadingDialog = DialogFactory.createCenterLoadingDialog(getActivity(), R.string.loading);
		loadingDialog.show();
		new Thread(new AnsweredPageLoader(this,page)).start();
	}

	private void setupAdapter()
	{
		adapter = new PostAdapter(appContext);
		adapter.setPosts(posts);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		// The first page is requested as soon as the adapter is attached, so the list fills
		// without user action.
		loadPage(currentPage);
	}
	
	/**
	 * Replaces the footer button with a spinner. After 2000 ms, ShowMoreRunnable loads currentPage
	 * and restores the button.
	 */
	final void showLoadingMore()
	{
		progressBar.setVisibility(View.VISIBLE);
		loadMoreButton.setVisibility(View.GONE);
		loadMoreText.setText("加载中");
		handler.postDelayed(new ShowMoreRunnable(this), 2000);
	}
	
    @Override
    public void onCreate(Bundle bundle)
    {
    	super.onCreate(bundle);
		appContext = this.getActivity().getApplicationContext();
        if(rootView== null)
    		rootView=this.getLayoutInflater(bundle).inflate(R.layout.fm_answered_ui, null);
		initViews();
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	
    	// onCreateView returns the same rootView every time. A view can have only one parent, so
    	// it is removed from any earlier container first.
    	ViewGroup parent = (ViewGroup) rootView.getParent();
    	if(parent!=null)
    	{
    		parent.removeView(rootView);
    	}
        return rootView;
    }
}
