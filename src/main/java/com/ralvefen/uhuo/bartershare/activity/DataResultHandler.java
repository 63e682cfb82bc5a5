/*
 * Handles each response delivered to the item detail activity: favourite requests, detail and
 * reply page loads, and deletion of the item. The activity's loading flag tells a favourite reply
 * apart from the others, an arg1 of 3 marks a delete, and a what of 1 means the request succeeded.
 * Page loads fill the shared responseList, redraw the reply views and advance the firstPage
 * counter, which PullRefreshListener compares with pageSize.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.bean.thingbean.IssueDetail;
import com.ralvefen.uhuo.bean.thingbean.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DataResultHandler extends Handler {
	final BS_bartershare_info activity;

	DataResultHandler(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Both dialogs close before any branch runs, so a failed request clears them too.
		if (activity.confirmDialog != null) {
			activity.confirmDialog.dismiss();
		}

		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
		{
			// The flag is reset here so the next message is treated as a page load again. rmap
			// must hold a result of "true" for the success toast to show.
			if (activity.loading) {
				activity.loading = false;
				@SuppressWarnings("unchecked")
				Map<String, String> rmap = (Map<String, String>) msg.obj;
				if ("true".equals(rmap.get("result"))) {
					Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				System.out.println(msg);
				if (msg.obj != null && msg.obj instanceof List<?>) {
					// obj is expected to be a list of IssueDetail whose first element carries the
					// page.
					List<IssueDetail> tmpdetailList = (List<IssueDetail>) msg.obj;
					// An empty list completes the refresh and returns, so nothing else on
					// screen changes.
					if (tmpdetailList.size() == 0) {
						activity.refreshView.onRefreshComplete();
						return;
					}
					activity.issueDetail = tmpdetailList.get(0);
					if (activity.issueDetail != null) {
						// getTotalpage, when present, must be a numeric string, or parseInt
						// throws NumberFormatException.
						if (activity.issueDetail.getTotalpage() != null) {
							activity.pageSize = Integer
									.parseInt(activity.issueDetail.getTotalpage());
						}
						activity.initDetailTitle(activity.issueDetail);
						if (activity.issueDetail.getResponselist() != null) {
							ArrayList<Response> responses = activity.issueDetail
									.getResponselist();
							// A fresh load clears the list, while loading more appends the new
							// page to what is already shown.
							if (!activity.isLoadingMore) {
								activity.responseList.clear();
							}

							for (Response response : responses) {
								activity.responseList.add(response);
							}

							if (activity.responseList != null
									&& activity.responseList.size() > 0) {
								// The layout is emptied and rebuilt from the whole list, so
								// appended pages do not produce duplicate views.
								activity.talkLayout.removeAllViews();
								activity.inflateResponses(activity.responseList);
							}
						}
						activity.refreshView
								.onRefreshComplete();
						// firstPage names the next page to request. With pageSize 3, loading page
						// 1 and then page 2 runs the last branch below, which shows the load-more
						// footer and moves firstPage to 2 and then 3. Loading page 3 runs this
						// branch instead, which hides the footer and sets firstPage to 4. Since 4
						// is past pageSize, further pull-ups stop.
						if (activity.firstPage >= activity.pageSize) {
							activity.bottomProgress
									.setVisibility(android.view.View.GONE);
							activity.bottomButton
									.setVisibility(android.view.View.GONE);
							activity.bottomText.setText("无更多数据");
							activity.firstPage++;
						}
						if (activity.pageSize <= 1) {
							activity.bottomButton
									.setVisibility(android.view.View.GONE);
							activity.bottomProgress
									.setVisibility(android.view.View.GONE);
							activity.bottomText.setText("无更多数据");
							activity.firstPage++;
						} else if (activity.firstPage < activity.pageSize) {
							activity.bottomButton
									.setVisibility(android.view.View.VISIBLE);
							activity.bottomProgress
									.setVisibility(android.view.View.GONE);
							activity.bottomText.setText("加载更多");
							activity.firstPage++;
						}
					}

				}
				else {

					// A non-list result with arg1 of 3 is a finished delete. This screen closes,
					// and the main list activity is finished and started again so it shows fresh
					// data. Other non-list results show the favourite-failure toast.
					if (msg.arg1 == 3) {
						Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT)
								.show();
						activity.finish();
						AppManager.getInstance().finishActivity(BS_bartershare_main.class);
						activity.startActivity(new Intent(activity,
								BS_bartershare_main.class));
					} else {
						Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT)
								.show();
						}
				}

			}
		}
			break;
		default: {
			// Failures choose their toast from the same state: favourite failure, delete failure,
			// or plain load failure.
			if (activity.loading) {
				Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
				activity.loading = false;
			} else {
				if (msg.arg1 == 3) {
					Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
			break;
	}
	};
};
