/*
 * Turns results delivered to the info screen's handler into UI. Every message first dismisses and
 * clears loadingDialog. For what 1, a Map result is a delete outcome when arg1 is 4625 and a post
 * outcome otherwise. An ActitiveCommList result appends a page of comments to activity.items,
 * updates the footer, advances page and rebuilds talkLayout from all items through
 * addCommentViews. Any other what shows a load-failure toast.
 */
package com.zenteren.community.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.bartershare.activity.BS_bartershare_main;
import com.ralvefen.uhuo.bean.actititive.ActitiveCommList;
import com.ralvefen.uhuo.bean.actititive.Comment;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("HandlerLeak")
class CommunityCommentHandler extends Handler {

	/**
	 * Info screen whose fields this handler reads and writes; CommentReplyClickListener also
	 * reaches the screen through this field.
	 */
	final CA_communityInfo activity;

	CommunityCommentHandler(CA_communityInfo info) {
		activity = info;
	}

	/**
	 * Inflates one message_item row per comment, with its replies nested in that row's
	 * comment_item_list. Rows go into talkLayout at indices 0 to n-1, followed by footerView at
	 * index n, so the caller must empty talkLayout first, as handleMessage does.
	 */
	private void addCommentViews(ArrayList<Comment> commentList,
			String activityId) {
		LayoutInflater layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < commentList.size(); i++) {
			View v = layoutInflater.inflate(R.layout.message_item, null);

			// The row's views are stored in activity fields, so after the loop they refer to the
			// last row built.
			activity.headImage = (ImageView) v.findViewById(R.id.imageView);
			activity.talkHeaderText = (TextView) v
					.findViewById(R.id.mes_repaly_message);
			activity.placeText = (TextView) v.findViewById(R.id.textView_taste);
			activity.footerLayout = (LinearLayout) v.findViewById(R.id.comment_item_list);
			activity.phoneText = (TextView) v.findViewById(R.id.mes_repaly_name);

			Comment comment = commentList.get(i);
			if (comment.getUser_pic() != null
					&& !comment.getUser_pic().equals("null")) {
				ImageLoaderHelper.getDefaultImageLoader().displayImage(
						comment.getUser_pic(), activity.headImage,
						ImageLoaderHelper.getUserHeadOptions());
			}
			// The time text set below drops its last three characters, so a value such as 12:30:45
			// shows as 12:30.
			activity.phoneText.setText(comment.getUser_name());

			((TextView) v.findViewById(R.id.mes_repaly_time)).setText(comment
					.getComment_time().substring(0,
							comment.getComment_time().length() - 3));
			SpannableStringBuilder builder = CA_communityInfo.buildFaceText(
					activity, comment.getComment_content());
			activity.talkHeaderText.setText(builder);
			// Only rows on an activity of the current user show placeText and accept a reply
			// click.
			if (activityId.equals(AppConfig.getCurrentUser(activity)
					.getUserid())) {
				activity.placeText.setVisibility(View.VISIBLE);
				RelativeLayout replyLayout = (RelativeLayout) v
						.findViewById(R.id.mes_repaly_layout);
				replyLayout.setOnClickListener(new CommentReplyClickListener(this, comment));
			} else {
				activity.placeText.setVisibility(View.GONE);
			}
			if (comment.getReplylist() != null) {
				// When the comment has replies, the view with id view is indented by 50 dp,
				// converted to pixels through density; for example, a density of 2.0 gives 100 px.
				if (comment.getReplylist().size() > 0) {
					View v2 = v.findViewById(R.id.view);
					LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) v2
							.getLayoutParams());
					float scale = activity.getResources().getDisplayMetrics().density;
					int left = (int) (50 * scale);
					params.leftMargin = left;
					v2.setLayoutParams(params);
				}
				// Each reply gets its own message_item row with the taste text hidden, its avatar
				// indented 50 dp and its message shifted left by the avatar's layout width; the
				// row is added to this comment's footerLayout at index j.
				for (int j = 0; j < comment.getReplylist().size(); j++) {

					View mesItem = layoutInflater.inflate(
							R.layout.message_item, null);
					ImageView imageView = (ImageView) mesItem
							.findViewById(R.id.imageView);
					TextView replyMes = (TextView) mesItem
							.findViewById(R.id.mes_repaly_message);
					TextView tasteText = (TextView) mesItem
							.findViewById(R.id.textView_taste);

					TextView phoneText = (TextView) mesItem
							.findViewById(R.id.mes_repaly_name);
					tasteText.setVisibility(View.GONE);

					RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) imageView
							.getLayoutParams();
					float scale2 = activity.getResources()
							.getDisplayMetrics().density;
					params2.leftMargin = (int) (50 * scale2);
					imageView.setLayoutParams(params2);
					RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) replyMes
							.getLayoutParams();
					params3.leftMargin = -imageView.getLayoutParams().width;
					replyMes.setLayoutParams(params3);
					// The string "null" is treated like a missing picture.
					if (comment.getReplylist().get(j).getRep_pic() != null
							&& !comment.getReplylist().get(j).getRep_pic()
									.equals("null")) {
						ImageLoaderHelper.getDefaultImageLoader().displayImage(
								comment.getReplylist().get(j).getRep_pic(),
								imageView,
								ImageLoaderHelper.getUserHeadOptions());
					}
					((TextView) mesItem.findViewById(R.id.mes_repaly_time))
							.setText(comment
									.getReplylist()
									.get(j)
									.getRep_time()
									.substring(
											0,
											comment.getReplylist().get(j)
													.getRep_time().length() - 3));
					// Reply rows show the activity's username from getA_username, not a name taken
					// from the reply.
					phoneText.setText(activity.activity.getA_username());
					replyMes.setText(CA_communityInfo.buildFaceText(activity,
							comment.getReplylist().get(j).getReply_content()));
					// footerLayout still points at this comment's row here, because it is
					// reassigned at the top of the outer loop.
					activity.footerLayout.addView(mesItem, j);
				}

			}
			if (comment.getUser_pic() != null) {
				ImageLoaderHelper.getDefaultImageLoader().displayImage(
						comment.getUser_pic(), activity.headImage,
						ImageLoaderHelper.getUserHeadOptions());
			}
			// Row i goes in at index i, so rows keep the order of the list.
			activity.talkLayout.addView(v, i);
		}
		activity.talkLayout.addView(activity.footerView, commentList.size());
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The loading dialog is closed for every message, whatever its what value.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		switch (msg.what) {
		case 1:

			if (msg.obj != null) {
				if (msg.obj instanceof Map<?, ?>) {
					Map<String, Object> map = (Map<String, Object>) msg.obj;
					// 4625 is the same code that CommunityDeleteTask passes to actitiveDelete;
					// other Map results are reported as post results.
					if (msg.arg1 == 4625) {
						// A missing "result" key makes this call throw a NullPointerException.
						if (map.get("result").equals("true")) {
							Toast.makeText(activity, "刪除成功", Toast.LENGTH_SHORT)
									.show();
							// After a delete, this screen and the old list close, and a
							// fresh CA_communityMain starts.
							activity.finish();
							AppManager.getInstance().finishActivity(
									CA_communityMain.class);
							activity.startActivity(new Intent(activity,
									CA_communityMain.class));
						} else {
							Toast.makeText(activity, "刪除失败", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						if (map.get("result").equals("true")) {
							Toast.makeText(activity, "发表成功", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(activity, "发表失败", Toast.LENGTH_SHORT)
									.show();
						}
					}
				}
				if (msg.obj instanceof ActitiveCommList) {
					activity.draft = "";
					activity.commentEditor.setText("");
					ActitiveCommList list = (ActitiveCommList) msg.obj;
					// totalpage arrives as a string, and a non-numeric value makes parseInt throw.
					activity.pageSize = Integer
							.parseInt(list.getTotalpage());
					// New comments are appended, so items accumulates across pages.
					for (Comment comment : (ArrayList<Comment>) list.getCommentlist()) {
						activity.items.add(comment);
					}

					// The footer state uses page before the increment below. For example, with
					// pageSize 3, page 1 shows the load-more button and page 3 shows the
					// no-more-data text.
					if ((activity.pageSize <= 1 || (activity.page >= activity.pageSize))) {
						activity.footerButton.setVisibility(View.GONE);
						activity.footerProgress.setVisibility(View.GONE);
						activity.footerText.setText("无更多数据");
					} else {
						if (activity.page < activity.pageSize) {
							activity.footerButton.setVisibility(View.VISIBLE);
							activity.footerProgress.setVisibility(View.GONE);
							activity.footerText.setText("加载更多");
						}
					}
					// page advances only when a list arrives, so the next CommentLoadRunnable
					// fetches the following page.
					activity.page++;
					if (activity.items.size() > 0) {
						// Setting hasMore again lets the next CommentLoadRunnable run go ahead.
						activity.hasMore = true;
						// talkLayout is emptied first because addCommentViews inserts rows at
						// fixed indices starting from 0.
						activity.talkLayout.removeAllViews();
						CommunityCommentHandler.this
								.addCommentViews(activity.items,
										activity.activity
												.getA_userid());
					}
					// The pull-to-refresh spinner is ended only for list results, not for Map
					// results.
					activity.refreshView.onRefreshComplete();
				}

			}

			break;
		default:
			// Any what other than 1 is reported as a failure to load the comment list.
			Toast.makeText(activity, "评论列表获取失败", Toast.LENGTH_SHORT).show();

		}
	}

}
