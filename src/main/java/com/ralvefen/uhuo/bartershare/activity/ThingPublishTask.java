/*
 * Fills the publishing activity's issue with the current user, phone, free flag, upload time and
 * content. It then sends the issue with the activity's pictures through BaseDataHandle. Mode 5
 * sends it with the edited issue's thing id to thing_issue_updata; other modes send a new issue to
 * thing_issue.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

class ThingPublishTask implements Runnable {
	/**
	 * Content is fixed at construction; the other fields are read from the activity only when run
	 * executes.
	 */
	private final String content;
	final BS_bartershare_publish activity;

	ThingPublishTask(final BS_bartershare_publish thiz, final String content) {
		this.activity = thiz;
		this.content = content;
	}

	@Override
	public void run() {
		activity.issue.setUserid(AppConfig.getCurrentUser(activity).getUserid());
		activity.issue.setPhone(activity.phoneEdit.getText().toString());
		// Appending an empty string turns the flag into a string; phone state below is converted
		// the same way.
		activity.issue.setIs_free(activity.isFree + "");
		activity.issue.setIssue_name(AppConfig.getCurrentUser(activity).getUname());
		// The upload time comes from the clock when run executes, not when the task was built.
		activity.issue.setThing_up_time(activity.dateFormat.format(System.currentTimeMillis()));
		activity.issue.setThing_content(this.content);

		activity.issue.setIssuer_phone_state(activity.phoneState + "");

		// Mode 5 updates an existing issue instead of publishing a new one
		if (activity.mode == 5) {
			activity.issue.setIssue_thing_id(activity.editIssue.getIssue_thing_id());
		}

		// These three tag names go to setSexXml with the pictures; both modes use the same array.
		final String[] tag = { "pic_list", "pic_pic", "pic" };
		if (activity.mode == 5) {
			new BaseDataHandle(activity.handler, AppConfig.serverPorts[3],
					3, 0).setSexXml(
					"thing_issue_updata", activity.issue, activity.pictures, tag,
					3).build();
		} else {
			new BaseDataHandle(activity.handler, AppConfig.serverPorts[3],
					3, 0).setSexXml(
					"thing_issue", activity.issue, activity.pictures, tag,
					3)
					.build();
		}
	}
}
