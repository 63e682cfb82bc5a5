/*
 * Home screen for community notices. loadData runs a FirstLoadRunnable on the BackgroundExecutor,
 * and showNotices takes a Msg result to fill a preview of at most three messages plus the first
 * announcement's title, content and time. Taps open the announcement detail, the full announcement
 * or message list, or the property page. The full message list is started for a result, and its
 * returned list, with selection flags reset, rebuilds the three-row preview.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.myMessage.IssueInfo;
import com.ralvefen.uhuo.bean.myMessage.Msg;
import com.ralvefen.uhuo.bean.myMessage.MsgInfo;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 小区消息首页
 */
@SuppressLint("HandlerLeak")
public class VN_villageNotice_First extends LoginCheckActivity implements
		View.OnClickListener {


	private LinearLayout backLayout;
	private TextView titleView;
	private TextView noticeTitleView;
	private TextView noticeContentView;
	private TextView noticeTimeView;
	private RelativeLayout moreLayout;
	private RelativeLayout watchMoreLayout;
	private ListView messageList;
	// 信息的适配器对象
	MsgAdapter messageAdapter;

	private ArrayList messages;
	private ArrayList issues;
	private RelativeLayout noticeLayout;

	Handler handler = new FirstHandler(this);

	/**
	 * Keeps the full list in messages for the full-list screen while the adapter gets only the
	 * first three entries; five messages show indices 0 to 2, two messages show both.
	 */
	final void showNotices(Msg result) {
		if (result.getMsglist() != null) {
			ArrayList msgs = new ArrayList();
			messages = result.getMsglist();
			// 判断信息集合大小如果小于3则全部展示，否则展示3条
			if (messages.size() <= 3) {
				for (int i = 0; i < messages.size(); i++) {
					msgs.add((MsgInfo) messages.get(i));
				}
			} else {
				for (int i = 0; i < 3; i++) {
					msgs.add((MsgInfo) messages.get(i));
				}
			}
			messageAdapter.setItems(msgs);
			messageAdapter.notifyDataSetChanged();
		}
		// The first announcement is the featured one; a null or empty list switches the content
		// view to a large centered placeholder instead.
		if (result.getIssuelist() != null && !result.getIssuelist().isEmpty()) {
			issues = result.getIssuelist();
			noticeTitleView.setText(((IssueInfo) issues.get(0)).getName());
			// As in MsgAdapter, "##" becomes a line break, and null content shows as empty text.
			String content = ((IssueInfo) issues.get(0)).getContent() == null ? ""
					: ((IssueInfo) issues.get(0)).getContent().replaceAll(
							"##", System.getProperty("line.separator"));
			noticeContentView.setText(content);
			noticeTimeView.setText(TimeUtils
					.formatRelativeDate(((IssueInfo) issues.get(0))
							.getSendtime())
					+ " >>详情");

		} else {
			// The placeholder restyles the same view that otherwise shows real content.
			noticeContentView.setTextSize(22);
			noticeContentView.setGravity(Gravity.CENTER);
			noticeContentView.setText("暂无公告");
		}
	}
	// 绑定控件
	private void bindViews() {
		noticeLayout = (RelativeLayout) findViewById(R.id.vn_first_notice);
		backLayout = (LinearLayout) findViewById(R.id.left);
		titleView = (TextView) findViewById(R.id.head_title);
		noticeTitleView = (TextView) findViewById(R.id.vn_first_title);
		noticeContentView = (TextView) findViewById(R.id.vn_first_content);
		noticeTimeView = (TextView) findViewById(R.id.vn_first_time_detail);
		moreLayout = (RelativeLayout) findViewById(R.id.vn_first_more);
		watchMoreLayout = (RelativeLayout) findViewById(R.id.vn_first_watchMore);
		messageList = (ListView) findViewById(R.id.vn_first_lv);
		backLayout.setOnClickListener(this);
		((TextView) findViewById(R.id.textView_property)).setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		watchMoreLayout.setOnClickListener(this);
		noticeLayout.setOnClickListener(this);
		messageList.setOnItemClickListener(new FirstItemClickListener(this));
	}
	// 初始化
	private void initUi() {
		titleView.setText("小区通知");
		// The adapter is attached before loadData so there is a target for the loaded messages.
		messageAdapter = new MsgAdapter(this);
		messageList.setAdapter(messageAdapter);
		loadData();
	}

	// 加载数据
	public void loadData() {
		BackgroundExecutor.getInstance().execute(
				new FirstLoadRunnable(this));
	}
	// 页面跳转0 数据返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 0 is what VN_VillageNotice_main sets on back. The sublist up to min(3, size)
		// rebuilds the same preview, so a size of 2 yields both rows, and copying it into a new
		// ArrayList keeps the preview apart from messages.
		if (resultCode == 0 && data != null) {
			messages = (ArrayList) data.getSerializableExtra("notice_messgae");
			messageAdapter.setItems(new ArrayList(messages.subList(0, Math.min(3, messages.size()))));
			messageAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		Intent mIntent = new Intent();
		switch (view.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.vn_first_notice:
			mIntent.setClass(this, VN_VillageNotice_Info.class);// 公告详情
			mIntent.putExtra("msgType", 1);
			// showNotices stores issues only when the list is non-empty, so get(0) has an element
			// here.
			if (issues != null && issues.get(0) != null) {
				mIntent.putExtra("MsgInfo", (Serializable) (issues.get(0)));
				startActivity(mIntent);
			}
			break;
		case R.id.vn_first_more:// 更多公告
			mIntent.setClass(this, VN_VillageNotice_main.class);// 全部公告
			// Nothing opens until announcements have loaded.
			if (issues != null && issues.size() > 0) {
				mIntent.putExtra("notice_all_message", issues);
				startActivity(mIntent);
			}
			break;
		case R.id.textView_property:
			//物业通知
			startActivity(new Intent(this,VN_villageNotice_Property.class));
			break;
		case R.id.vn_first_watchMore:
			mIntent.setClass(this, VN_VillageNotice_main.class);// 全部信息
			// Before loading finishes this puts a null value, but the key is still present, so the
			// list screen opens in mode 0 with no items.
			mIntent.putExtra("notice_messgae", messages);//传递信息列表

			// onActivityResult checks only the result code, not this request code.
			startActivityForResult(mIntent, 0);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vn_village_first);
		// bindViews must run before initUi, which uses messageList and starts the load.
		bindViews();

		initUi();
	}

}
