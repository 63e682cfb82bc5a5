/*
 * Applies photo-list load results on the handler thread, where what -1 means failure and 1 means
 * success with a PS_ShowList in obj. A page-1 success replaces the list and restamps the
 * last-updated label; later pages append, and scroll loading stops when a page has fewer than 5
 * entries or currentPage reaches totalpage. Both outcomes end both refresh indicators and set
 * textView_empty as the list's empty view.
 */
package com.ralvefen.uhuo.photoShow;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.photoShow.PS_ShowList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PhotoListHandler extends Handler {

	final PS_Mainlist mainList;

	PhotoListHandler(PS_Mainlist mainList) {
		this.mainList = mainList;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case -1:
			// 加载失败处理 ...
			if (this.mainList.currentPage == 1) {
				this.mainList.hasNextPage = true;
			} else {
				this.mainList.isIdle = true;
				PS_Mainlist list = this.mainList;
				list.currentPage = (-1 + list.currentPage);
			}
			Toast.makeText(this.mainList, "请求失败 ！", Toast.LENGTH_SHORT).show();
			this.mainList.listView.onPullDownRefreshComplete();
			this.mainList.listView.onPullUpRefreshComplete();
			((ListView) this.mainList.listView.getRefreshableView())
					.setEmptyView(this.mainList
							.findViewById(R.id.textView_empty));
			break;
		case 1:
			// 处理刷新数据 ...
			if (this.mainList.currentPage == 1) {
				this.mainList.photos.clear();
				this.mainList.listView
						.setLastUpdatedLabel(new SimpleDateFormat("MM-dd HH:mm",
								Locale.getDefault()).format(new Date(System
								.currentTimeMillis())));
				this.mainList.hasNextPage = true;
			} else {
				// For example, 4 entries on page 2, or page 3 when totalpage is "3", turns off
				// further loading.
				if ((((PS_ShowList) message.obj).getT_list().size() < 5)
						|| (this.mainList.currentPage >= Integer
								.valueOf(((PS_ShowList) message.obj)
										.getTotalpage()).intValue()))
					this.mainList.listView.setHasMoreData(false);
				this.mainList.isIdle = true;
			}
			((ListView) this.mainList.listView.getRefreshableView())
					.setEmptyView(this.mainList.findViewById(R.id.textView_empty));

			this.mainList.photos.addAll(((PS_ShowList) message.obj)
					.getT_list());
			this.mainList.listView.onPullDownRefreshComplete();
			this.mainList.listView.onPullUpRefreshComplete();
			this.mainList.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
