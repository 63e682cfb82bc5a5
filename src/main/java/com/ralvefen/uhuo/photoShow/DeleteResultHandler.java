/*
 * Takes delete results on the adapter's handler. For what -1 it shows a failure toast. For what 1
 * it removes the row at arg1 and refreshes the list. Any other code is ignored.
 */
package com.ralvefen.uhuo.photoShow;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 适配器的事件响应器。
 */
class DeleteResultHandler extends Handler {
	
	final PhotoListAdapter adapter;
	DeleteResultHandler(PhotoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			Toast.makeText(adapter.activity, "删除操作失败 ！", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// 删除成功后移除对应条目并更新列表。
			adapter.takeInfos.remove(msg.arg1);
			adapter.notifyDataSetChanged();
			break;
		}
	}
}
