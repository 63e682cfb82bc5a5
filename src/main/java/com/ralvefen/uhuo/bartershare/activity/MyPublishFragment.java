/*
 * Shows the user's published issues in a grid with a search box, driving loads through the host
 * activity's page bean. initViews hands the bean this fragment as its callback. After that,
 * onFirst queues a search fetch and onThird queues a fetch of the user's own issues, and
 * PublishResponseHandler appends both kinds of reply to the shared issues list. The first true
 * visibility hint builds the adapter and starts loading. resetSearch and the back key switch
 * between search results and the normal list by clearing that list and changing the bean's state.
 * The host must be a LoginCheckFragmentActivity, and a BS_bartershare_main once onResume runs.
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
import com.ralvefen.uhuo.bartershare.adapter.IssueManageAdapter;
import com.ralvefen.uhuo.bean.IntCallback;

import java.util.ArrayList;

@SuppressLint({"ValidFragment", "HandlerLeak"})
public class MyPublishFragment extends BaseFragment implements BackKeyHandler, IntCallback{
    View rootView;
    // The list shown in the grid; PublishResponseHandler appends each page to it, and resetSearch
    // and the back handling clear it.
    ArrayList issues = new ArrayList();
    IssueManageAdapter adapter;
    EditText searchEdit;
    private GridView gridView;
    private boolean searchLoaded = false;
    // Makes setupAdapter run only once per fragment instance.
    private boolean initialized = false;
    ImageView searchIcon;
    ImageView clearButton;

    // Built with the no-argument constructor, so it binds to the looper of the thread that creates
    // the fragment.
    Handler handler = new PublishResponseHandler(this);

    private void initViews() {
        // Done in onCreate, before setupAdapter's first doUpdate, so the bean already holds this
        // fragment as callback and context when loading starts.
        getPageBean().setmIpage(this);
        getPageBean().setmContext(getActivity());
        this.searchEdit = (EditText) this.rootView.findViewById(R.id.cs_input);
        this.gridView = (GridView) this.rootView.findViewById(R.id.gridView1);
        this.searchIcon = (ImageView) this.rootView.findViewById(R.id.cs_imageffff);
        this.clearButton = (ImageView) this.rootView.findViewById(R.id.cs_image);

        // Tapping the box shows the clear button and wires it to submit the search; keyboard
        // actions go to MyPublishEditorActionListener.
        this.searchEdit.setOnClickListener(new SearchClickListener(this));

        this.searchEdit.setOnEditorActionListener(new MyPublishEditorActionListener(this));

        this.gridView.setOnScrollListener(new PublishScrollListener(this));
        this.gridView.setOnItemClickListener(new PublishItemClickListener(this));
    }

    // Called once from setUserVisibleHint; it sets the bean to state 1, the state the back key
    // returns to when leaving a search, before the first doUpdate.
    private void setupAdapter() {
        this.adapter = new IssueManageAdapter(getActivity(), this.issues);

        this.gridView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

        ((LoginCheckFragmentActivity) getActivity()).getPageBean().setState(1);

        ((LoginCheckFragmentActivity) getActivity()).getPageBean().doUpdate();
    }

    // Called by SearchSubmitClickListener only for non-blank text. The paging is reset with
    // clearPage(2) and the grid emptied and redrawn before doUpdate, so results start on an empty
    // grid; the cursor is then hidden.
    final void resetSearch() {
        ((LoginCheckFragmentActivity) getActivity()).getPageBean().clearPage(2);
        this.issues.clear();
        this.adapter.notifyDataSetChanged();
        ((LoginCheckFragmentActivity) getActivity()).getPageBean().doUpdate();
        this.searchEdit.setCursorVisible(false);
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event, Activity activity) {
        // 4 is KeyEvent.KEYCODE_BACK
        if(keyCode == 4){
            // In any state other than 1, back clears the search text and list, restores state 1
            // and refreshes with doUpdate(false); only in state 1 does it close the activity.
            if (((LoginCheckFragmentActivity) getActivity()).getPageBean().getState() != 1) {
                this.searchEdit.setText("");
                this.issues.clear();
                ((LoginCheckFragmentActivity) getActivity()).getPageBean().setState(1);
                ((LoginCheckFragmentActivity) getActivity()).getPageBean().doUpdate(false);
            } else {
                activity.finish();
            }
        }
        // Returns true for every key code, including keys it ignores.
        return true;
    }

    @Override
    public boolean handleBack(Activity a) {
        // Same steps as handleKey's back branch, for callers that report back directly.
        if (((LoginCheckFragmentActivity) getActivity()).getPageBean().getState() != 1) {
            this.searchEdit.setText("");
            this.issues.clear();
            ((LoginCheckFragmentActivity) getActivity()).getPageBean().setState(1);
            ((LoginCheckFragmentActivity) getActivity()).getPageBean().doUpdate(false);
        } else {
            a.finish();
        }
        return true;
    }

    @Override
    public void onFirst(int page){
        BackgroundExecutor.getInstance().execute(new FetchSearchResultTask(this));
    }

    @Override
    public void onSecond(int state){}

    @Override
    public void onThird(int state) {
        BackgroundExecutor.getInstance().execute(new FetchMyPublishTask(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Passing false keeps the first-load check in setUserVisibleHint from firing here; loading
        // waits for a later true hint.
        setUserVisibleHint(false);
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getActivity().getApplicationContext();
        // rootView is kept in a field, so it is inflated only on the first onCreate of this
        // instance.
        if (this.rootView == null) {
            this.rootView = getLayoutInflater(bundle).inflate(R.layout.bs_main_allpublish, null);
        }

        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached rootView may still be attached to an earlier container; adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        ((BS_bartershare_main) getActivity()).setBackKeyHandler((BackKeyHandler) this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // All four conditions must hold: the fragment is visible, the hint is true, setup has not
        // run, and the list is empty. The false call from onActivityCreated therefore never sets
        // up.
        if ((isVisible()) && (isVisibleToUser) && (!this.initialized) && (this.issues.size() == 0)) {
            setupAdapter();
            this.initialized = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
