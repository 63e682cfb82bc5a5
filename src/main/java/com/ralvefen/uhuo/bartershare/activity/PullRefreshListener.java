/*
 * Pull-to-refresh callbacks for the detail screen. Pull-down does nothing, and pull-up either
 * loads the next page or reports that none is left.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullRefreshListener implements OnRefreshListener2{
	final BS_bartershare_info activity;

	PullRefreshListener(BS_bartershare_info activity){
		this.activity=activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// DataResultHandler moves firstPage past pageSize once the last page has loaded, for
		// example to 4 when there are 3 pages. From then on, pull-up changes the label and ends
		// the refresh at once.
		if(activity.firstPage>activity.pageSize){
			activity.refreshView.getLoadingLayoutProxy().setReleaseLabel("没有数据了!");  
			activity.refreshView.onRefreshComplete();
		}else{
			activity.showLoadingState();
		}
	}	}
