/*
 * Lists the user's responses in a ListView whose footer loads further pages. currentPage,
 * totalPage and noMoreData are shared with ResponseHandler, LoadMoreScrollListener,
 * LoadMoreClickListener and RetryLoadRunnable. A load-more request shows the footer's progress,
 * RetryLoadRunnable calls loadPage(currentPage) two seconds later, and ResponseHandler appends the
 * reply and advances currentPage.
 */
package com.ralvefen.uhuo.bartershare.activity;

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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bartershare.adapter.IssueAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

import java.util.ArrayList;

@SuppressLint({"ValidFragment", "HandlerLeak"})
public class MyResponseFragment extends Fragment {
    private Context appContext;
    private View rootView;
    IssueAdapter adapter;
    private ListView listView;
    View bottomView = null;
    ProgressBar progressBar = null;
    Button loadMoreButton = null;
    TextView loadMoreText = null;
    // Next page to request, starting at 1; ResponseHandler raises it after a reply when totalPage
    // is above 1.
    int currentPage = 1;
    // Placeholder until the first reply replaces it with the server's page count.
    int totalPage = 2;
    // Replaced on each loadPage; ResponseHandler dismisses whichever dialog is stored here.
    Dialog loadingDialog;
    ArrayList issues = new ArrayList();
    // Set by ResponseHandler when paging ends; LoadMoreScrollListener checks it, but the footer
    // click does not.
    boolean noMoreData = false;
    private boolean initialized = false;
    Handler handler = new ResponseHandler(this);

    private void initViews() {
        this.bottomView = getActivity().getLayoutInflater().inflate(R.layout.list_bottom_btn, null);
        this.loadMoreButton = (Button) this.bottomView.findViewById(R.id.list_bottom_btn_flash);
        this.progressBar = (ProgressBar) this.bottomView.findViewById(R.id.list_bottom_btn_progress);
        this.loadMoreText = (TextView) this.bottomView.findViewById(R.id.list_bottom_btn_text);
        this.listView = (ListView) this.rootView.findViewById(R.id.bs_main_mymesLv);
        // The whole footer view takes the click, not only its button.
        this.bottomView.setOnClickListener(new LoadMoreClickListener(this));
        this.listView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    final void loadPage(int pageNo) {
        // Each call creates and shows a new dialog, which stays up until ResponseHandler's
        // dismiss.
        this.loadingDialog = DialogFactory.createCenterLoadingDialog(getActivity(), R.string.loading);
        this.loadingDialog.show();

        BackgroundExecutor.getInstance().execute(new FetchMyResponseTask(this, pageNo));
    }

    private void setupAdapter() {
        this.adapter = new IssueAdapter(this.appContext);
        // The footer is added before setAdapter, because older Android versions throw if
        // addFooterView follows setAdapter.
        this.listView.addFooterView(this.bottomView);
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

        // First load, normally page 1, since currentPage starts there.
        loadPage(this.currentPage);
    }

    final void showLoadingFooter() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadMoreButton.setVisibility(View.GONE);
        this.loadMoreText.setText("加载中");

        // The load itself runs from RetryLoadRunnable 2000 ms later on this fragment's handler;
        // each trigger posts its own runnable.
        this.handler.postDelayed(new RetryLoadRunnable(this), 2000L);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        setUserVisibleHint(false);
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.appContext = getActivity().getApplicationContext();

        if (this.rootView == null) {
            // Inflated only on the first onCreate of this instance; onCreateView hands back this
            // same view.
            this.rootView = getLayoutInflater(bundle).inflate(R.layout.bs_main_mymes, null);
        }

        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches the cached view from any earlier container, since adding a view that already
        // has a parent throws.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        return this.rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The false hint from onActivityCreated never passes this check; setup and the first load
        // wait for a true hint while the fragment is visible and the list is empty.
        if ((isVisible()) && (isVisibleToUser) && (!this.initialized) && (this.issues.size() == 0)) {
            setupAdapter();
            this.initialized = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
