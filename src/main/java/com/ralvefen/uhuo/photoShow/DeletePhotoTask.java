/*
 * Runs on a background thread started by PhotoListAdapter.deletePhoto. It puts the row's
 * take_pic_id into the adapter's shared request map. It then calls PhotoShowConnction.takepicDel
 * with the position and the adapter's handler, which DeleteResultHandler serves.
 */
package com.ralvefen.uhuo.photoShow;

import com.ralvefen.uhuo.bean.photoShow.TakeInfo;
import com.ralvefen.uhuo.mina.conn.PhotoShowConnction;

/**
 * 异步删除照片信息的后台任务。
 */
class DeletePhotoTask implements Runnable {

	final PhotoListAdapter adapter;
	private final int position;
	
	DeletePhotoTask(PhotoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * 后台线程。
	 */
	@Override
	public void run() {
		System.out.println(position);
		PhotoShowConnction conn = new PhotoShowConnction();
		// The adapter keeps one map for all deletes, so each run overwrites take_pic_id before
		// sending.
		adapter.requestParams.put(
			"take_pic_id", 
			((TakeInfo)adapter.takeInfos.get(position)).getTake_pic_id());
		conn.takepicDel(position, adapter.handler, "takepic_del", adapter.requestParams, "totakepic_del");
	}
}
