/*
 * Order list screen that loads pages into a pull-to-refresh list. initViews builds the adapter and
 * a footer row and attaches both to the inner ListView. It then registers the load-more, scroll
 * and refresh listeners and starts the first load. Each loadData call runs MyOrderLoadTask on a
 * new thread, and MyOrderHandler is built with this activity. The footer's spinner and text are
 * switched by setLoading, and page and pageCount decide whether loadMoreIfNeeded fetches again.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.groupBuyBean.MyGroup;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.soltera.cart.adapter.GroupOrderAdapter;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class Assiment_myOrder extends LoginCheckActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    private LinearLayout backLayout;

    GroupOrderAdapter adapter;
    MyGroup group;

    private View footerView = null;
    private ProgressBar footerProgress = null;
    Button footerFlash = null;
    TextView footerText = null;

    // 页数
    int page = 0;
    // 总页数
    int pageCount = 2;

    /**
     * Raw list, so the code here does not fix its element type.
     */
    ArrayList items = new ArrayList();

    Handler handler = new MyOrderHandler(this);

    /**
     * true shows the spinner and the loading tip and hides the footer button; false hides the
     * spinner, shows the button and the load-more text.
     */
    final void setLoading(boolean isLoading) {
        if (isLoading) {
            footerProgress.setVisibility(View.VISIBLE);
            footerFlash.setVisibility(View.GONE);
            footerText.setText(getString(R.string.loading_tip));
        } else {
            footerProgress.setVisibility(View.GONE);
            footerFlash.setVisibility(View.VISIBLE);
            footerText.setText(getString(R.string.load_more));
        }
    }

    private void initViews() {
        adapter = new GroupOrderAdapter(this);

        // Inflated with no parent, so its root layout params are not applied until the list adds
        // it.
        footerView = getLayoutInflater().inflate(R.layout.list_bottom_btn, null);
        footerFlash = (Button) footerView.findViewById(R.id.list_bottom_btn_flash);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.list_bottom_btn_progress);
        footerText = (TextView) footerView.findViewById(R.id.list_bottom_btn_text);

        listView = (PullToRefreshListView) findViewById(R.id.my_order_list);
        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to appear.
        footerView.setOnClickListener(new MyOrderLoadMoreListener(this));
        ((ListView) listView.getRefreshableView()).addFooterView(footerView);

        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
        // Sets the pull header's timestamp to the current time.
        listView.setLastUpdatedLabel(TimeUtils.getCurrentTime());

        backLayout = (LinearLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        listView.setOnScrollListener(new MyOrderScrollListener(this));
        listView.setOnRefreshListener(new MyOrderRefreshListener(this));

        // The first page is requested as soon as the views exist.
        loadData();
    }

    final void loadMoreIfNeeded() {
        // With page 0 and pageCount 2 a call loads; once page reaches pageCount nothing more is
        // fetched. This class never changes either value itself.
        if (page < pageCount) {
            loadData();
        }
    }

    public void loadData() {
        // Starts a new thread on each call, so calls are neither queued nor merged.
        new Thread(new MyOrderLoadTask(this)).start();
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must exist before initViews looks up views.
        setContentView(R.layout.my_order_ui);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position,
                            long id) {
    }

}
