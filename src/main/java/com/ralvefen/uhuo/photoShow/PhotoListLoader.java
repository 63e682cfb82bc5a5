/*
 * Background job that fills the shared requestParams with the user id, current page, a fixed
 * developer value and community id, then asks PhotoShowConnction.takePicList to fetch that page,
 * passing the activity's handler and the classes to parse into.
 */
package com.ralvefen.uhuo.photoShow;

import com.ralvefen.uhuo.bean.photoShow.PS_ShowList;
import com.ralvefen.uhuo.bean.photoShow.TakeInfo;
import com.ralvefen.uhuo.mina.conn.PhotoShowConnction;
import com.ralvefen.uhuo.util.AppConfig;

class PhotoListLoader implements Runnable {

	final PS_Mainlist owner;

	PhotoListLoader(PS_Mainlist owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		PhotoShowConnction photoShowConnction = new PhotoShowConnction();
		//传递参数 ...

		owner.requestParams.put("userid", AppConfig.getCurrentUser(owner)
				.getUserid());
		// Read when the job runs, so it reflects the value PhotoRefreshListener set before
		// requestPhotoList.
		owner.requestParams.put("currpage", this.owner.currentPage);
		owner.requestParams.put("developer", "5");
		owner.requestParams.put("community_id", AppConfig.getCurrentUser(owner).getCommunityid());
		photoShowConnction.takePicList(this.owner.handler, 17, "takepic_list",
				owner.requestParams, new Class[] { PS_ShowList.class,
						TakeInfo.class });
	}
}
