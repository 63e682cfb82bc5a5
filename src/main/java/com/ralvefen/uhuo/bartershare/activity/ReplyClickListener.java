/*
 * Opens the comment box when a reply is tapped on the detail screen.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvefen.uhuo.util.AppConfig;

class ReplyClickListener implements OnClickListener{
	final BS_bartershare_info activity;

	ReplyClickListener(BS_bartershare_info activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {

		// Only when the viewer's phone matches the issuer's does the tag, a response id, become
		// extraText, so the post goes out as a reply. Other viewers get a new-comment hint, and
		// extraText is left as it was.
		if (activity.issueDetail.getIssuer_phone().equals(
				AppConfig.getCurrentUser(activity).getPhone())) {
			activity.extraText = v.getTag().toString();
			activity.commentHint.setText("回复");
		} else {
			activity.commentHint.setText("新评论");
		}
		activity.onFaceClick();
		activity.replyMode = true;
	}
	
}
