/*
 * Publishes a new community activity from a background thread. It lists the files in photoDir,
 * overwrites each with activity.photo when rotated is set, and records them in typeList2. It then
 * sends them with an ActivitivePublish bean built from the form fields to actitiveStart, passing
 * uploadHandler for the outcome. With no files, it sends message 18 to uploadHandler instead.
 */
package com.zenteren.community.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.actititive.ActivitivePublish;
import com.ralvefen.uhuo.mina.conn.CommunityActivities;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageFileUtil;
import com.ralvefen.uhuo.util.log.LogUtil;

import java.io.File;
import java.io.IOException;

class CommunityPublishTask implements Runnable {

	private final CA_communityPublish activity;

	CommunityPublishTask(CA_communityPublish publish) {
		activity = publish;
	}

	@Override
	public void run() {
		CommunityActivities community = new CommunityActivities();
		// 这里直接发送内容,用户选择图片

		String description = activity.descInput.getText().toString()
				.replace("\n", "##");
		// The description above has each newline replaced by ##, so "a\nb" is sent as "a##b".
		File dir = new File(activity.photoDir);
		File[] contents = dir.listFiles();
		if (contents.length > 0) {
			for (int i = 0; i < contents.length; i++) {
				// When rotated is set, every file in the folder is overwritten with the same photo
				// file; a failed copy is only logged, and the file is still added and sent.
				if (activity.rotated) {
					try {
						ImageFileUtil.copyFile(activity.photo,
								contents[i].getAbsolutePath());
					} catch (IOException e) {
						LogUtil.log("IOException",
								e.getMessage());
					}
				}
				activity.typeList2.add(contents[i]);
			}

			ActivitivePublish bean = new ActivitivePublish();
			bean.setCommunityid(AppConfig.getCurrentUser(
					activity).getCommunityid());
			bean.setUname(AppConfig.getCurrentUser(
					activity).getUname());
			bean.setA_description(description);
			bean.setUserid(AppConfig.getCurrentUser(activity).getUserid());
			bean.setA_name(activity.themeInput.getText().toString());
			bean.setIs_open_hpone("2");
			bean.setA_starttime(activity.timeText.getText().toString());
			bean.setType_id(activity.selectedType);
			bean.setA_contactor(activity.contactInput.getText()
					.toString());
			bean.setA_adress(activity.addressInput.getText().toString());

			community.actitiveStart(activity.uploadHandler, "actitive_start",
					contents, new String[] { "pic_list", null, "pic" }, bean,
					"toactitive_start");

		} else {
			Message updateMessage = activity.uploadHandler.obtainMessage();
			// what 18 signals the case where photoDir held no files.
			updateMessage.what = 18;
			activity.uploadHandler.sendMessage(updateMessage);
		}
	}

}
