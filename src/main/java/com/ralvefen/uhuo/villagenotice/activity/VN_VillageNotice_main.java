/*
 * Lists either received messages (mode 0, from the "notice_messgae" extra, shown with MsgAdapter)
 * or all announcements (mode 1, from "notice_all_message", shown with NoticeAdapter). In mode 0
 * the top button toggles selection mode by setting every message's isShow flag. Checkbox changes
 * reach updateSelection, which keeps the selected id list, the delete button's count and its slide
 * animation in step. The delete button runs a NoticeDeleteRunnable on the BackgroundExecutor. On
 * back, mode 0 clears all selection flags and returns the message list as the result for
 * VN_villageNotice_First.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.myMessage.MsgInfo;

import java.util.ArrayList;

@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class VN_VillageNotice_main extends LoginCheckActivity implements
		View.OnClickListener {
	private LinearLayout backLayout;
	// 标题
	private TextView titleView;
	// 信息列表
	private ListView listView;
	// 信息列表被适配器对象
	MsgAdapter msgAdapter;
	// 所有公告列表适配器
	NoticeAdapter allAdapter;
	Button deleteButton;
	// 接收的信息
	ArrayList messages;
	// 全部公告
	ArrayList allNotices;
	// 模式 0:查看信息 1:查看公告
	int mode = -1;
	// 保存已选中列表（删除 删除全部用）
	ArrayList selected = new ArrayList();
	Handler listHandler = new NoticeDeleteHandler(this);
	Handler statusHandler = new NoticeRefreshHandler(this);


	// 加载布局
	private void initViews() {
		// Both adapters are created whatever the mode, but only the one for the current mode is
		// attached to the list.
		msgAdapter = new MsgAdapter(this);
		allAdapter = new NoticeAdapter(this);
		backLayout = (LinearLayout) findViewById(R.id.left);
		backLayout.setOnClickListener(new BackClickListener(this));
		((Button) findViewById(R.id.button)).setOnClickListener(this);
		deleteButton = (Button) findViewById(R.id.button_del);
		deleteButton.setOnClickListener(this);

		((Button) findViewById(R.id.button)).setText("删除");
		titleView = (TextView) findViewById(R.id.head_title);
		listView = (ListView) findViewById(R.id.lv);
		// mode must already be set by onCreate; for -1 no adapter is attached to the list.
		switch (mode) {
		case 0:
			titleView.setText("全部信息");
			// 判断消息不为空适配数据
			if (messages != null) {
				msgAdapter.setItems(messages);
				msgAdapter.notifyDataSetChanged();
			}
			listView.setAdapter(msgAdapter);
			break;
		case 1:
			titleView.setText("全部公告");
			((Button) findViewById(R.id.button)).setVisibility(View.GONE);
			if (allNotices != null) {
				allAdapter.setItems(allNotices);
				allAdapter.notifyDataSetChanged();
			}
			listView.setAdapter(allAdapter);
			break;
		}
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	// With deleteItem false the selected list and label are left alone and only the button
	// animation is re-evaluated. For example, ticking two rows leaves two ids and the label
	// 删除选中(2); unticking both brings the size to 0, which loads the push-out animation.
	public void updateSelection(String messageId, boolean isChecked,
			boolean deleteItem) {
		if (deleteItem) {
			if (isChecked)
				selected.add(messageId);
			else
				selected.remove(messageId);
			deleteButton.setText("删除选中(" + selected.size() + ")");
		}
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
		linearLayout.setFocusable(true);
		deleteButton.setFocusable(true);
		Animation mment = null;
		// At zero selections the button is kept visible so the push-out animation can play, with
		// an AnimationEndListener attached to it.
		if (selected.size() == 0) {
			deleteButton.setVisibility(View.VISIBLE);
			mment = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
			mment.setAnimationListener(new AnimationEndListener(this));
		}
		// Push-in plays only on the first selection while the button is hidden, so going from one
		// to two selections does not replay it.
		if (selected.size() == 1 && deleteButton.getVisibility() == View.GONE) {
			deleteButton.setVisibility(View.VISIBLE);
			mment = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		}
		// Any running animation is cleared first; invalidate requests the redraw that lets the
		// newly set animation start.
		deleteButton.clearAnimation();
		if (mment != null) {
			deleteButton.setAnimation(mment);
		}
		deleteButton.invalidate();
	}

	@Override
	public void onBackPressed() {
		if (mode == 0) {
			Intent mIntent = new Intent();
			// A null list becomes empty so the result extra always holds a list.
			if (messages == null) {
				messages = new ArrayList();
			}
			// Resetting isShow and isChick sends the items back out of selection mode.
			for (int i = 0; i < messages.size(); i++) {
				((MsgInfo) messages.get(i)).setIsShow("0");// 小区信息界面使用
				((MsgInfo) messages.get(i)).setIsChick("0");
			}
			mIntent.putExtra("notice_messgae", messages);
			// Result code 0 is the value VN_villageNotice_First's onActivityResult checks for.
			setResult(0, mIntent);

		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button:// 删除
			if (messages != null) {
				// The button's label doubles as the mode state: 删除 enters selection, any other
				// label leaves it.
				if (((Button) findViewById(R.id.button)).getText().equals(
						"删除")) {
					for (int i = 0; i < messages.size(); i++) {
						((MsgInfo) messages.get(i)).setIsShow("1");
					}
					((Button) findViewById(R.id.button)).setText("取消");
					deleteButton.setFocusable(true);
				} else {
					for (int i = 0; i < messages.size(); i++) {
						((MsgInfo) messages.get(i)).setIsShow("0");
						((MsgInfo) messages.get(i)).setIsChick("0");
					}
					((Button) findViewById(R.id.button)).setText("删除");
					// Leaving selection hides the delete button and forgets all selected ids.
					deleteButton.setVisibility(View.GONE);
					selected.clear();
					if (deleteButton.getVisibility() == View.VISIBLE) {
						updateSelection("", false, false);
					}
				}
				// Redraws the rows so their checkboxes follow the new isShow flags.
				msgAdapter.notifyDataSetChanged();
			}
			break;

		case R.id.button_del:
			// Deletion runs off the main thread on the BackgroundExecutor.
			BackgroundExecutor.getInstance().execute(
					new NoticeDeleteRunnable(this));
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() != null) {
			if (getIntent().hasExtra("notice_messgae")) {
				mode = 0;
				messages = (ArrayList) getIntent().getSerializableExtra(
						"notice_messgae");
			}
			// Checked after the message extra, so an intent carrying both extras ends in mode 1.
			if (getIntent().hasExtra("notice_all_message")) {
				mode = 1;
				allNotices = (ArrayList) getIntent().getSerializableExtra(
						"notice_all_message");
			}
		}
		// 加载界面
		setContentView(R.layout.vn_villagenotice_main_ui);
		// initViews reads mode and the lists, so the intent extras must be parsed before it runs.
		initViews();

	}

}
