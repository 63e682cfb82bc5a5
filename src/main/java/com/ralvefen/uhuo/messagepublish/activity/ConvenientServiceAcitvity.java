/*
 * Shows a searchable list of published messages, titled by the integer "type" extra, with a search
 * box whose input history is kept per subTypeId. onCreate reads the extras and wires the views and
 * listeners. loadData then attaches a fresh adapter and asks the page bean, at state 1, to update.
 * Through IntCallback, onFirst saves the current input to history and runs ServiceListTask on the
 * background executor, and onThird runs ServiceCommunityListTask. Back, from the header's left
 * layout or the hardware key, first returns any state other than 1 to state 1 with the input and
 * items cleared. Only when the state is already 1 does it finish or pass the key on.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.IntCallback;
import com.ralvefen.uhuo.messagepublish.adapter.PublishMessageAdapter;
import com.ralvefen.uhuo.ui.tools.InputHelper;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class ConvenientServiceAcitvity extends LoginCheckActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, IntCallback {
	private LinearLayout leftLayout, emptyLayout;
	private ListView listView;
	private TextView titleView;
	private ImageView showImage, hideImage;
	EditText inputText;
	private SpinnerPopupWindow popupDialog;
	PublishMessageAdapter adapter;
	private String[] suggestions;
	/**
	 * Emptied by resetSearch and by both back paths before the page bean is updated again.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Stays 0 when the extra is absent. loadData gives 1 and 4 fixed titles and 5 the subTypeName;
	 * any other value keeps the title set in initViews.
	 */
	int type = 0;
	Handler handler = new PublishListHandler(this);
	String subTypeId;
	private String subTypeName;

	private void loadData() {
		adapter = new PublishMessageAdapter(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		switch (type) {
		case 1:
			titleView.setText("小区活动");
			break;
		case 5:
			titleView.setText(subTypeName);
			break;
		case 4:
			titleView.setText("小区周边");
			break;
		}
		// State 1 is the plain list; both back handlers treat any other state as a search to undo.
		getPageBean().setState(1);
		getPageBean().doUpdate();

	}

	private void initViews() {
		getPageBean().setmIpage(this);
		emptyLayout = (LinearLayout) findViewById(R.id.linearLayout_empty);
		showImage = (ImageView) findViewById(R.id.cs_image);
		hideImage = (ImageView) findViewById(R.id.cs_imageffff);
		inputText = (EditText) findViewById(R.id.cs_input);
		inputText.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.cs_lv);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText(subTypeName);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		leftLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new ConvenientItemClickListener(this));
		listView.setOnScrollListener(new ConvenientScrollListener(this));
		inputText

		.setOnEditorActionListener(new ServiceSearchEditorListener(this));
	}

	/**
	 * Restarts the search: clears the page bean with 2, then empties items and refreshes the list
	 * before requesting an update. Finally it hides the cursor that onClick made visible.
	 */
	final void resetSearch() {
		getPageBean().clearPage(2);

		items.clear();
		adapter.notifyDataSetChanged();
		getPageBean().doUpdate();
		inputText.setCursorVisible(false);
	}

	@Override
	public void onFirst(int requestId) {
		// The empty layout is attached only here, so it cannot appear before this callback runs.
		listView.setEmptyView(emptyLayout);
		// The key joins the class name and subTypeId, so each sub type keeps its own history; a
		// null subTypeId yields a key ending in "null".
		InputHelper.saveHistory(this, inputText,
				"ConvenientServiceAcitvity" + subTypeId);
		BackgroundExecutor.getInstance().execute(new ServiceListTask(this));
	}

	@Override
	public void onSecond(int statusCode) {

	}

	@Override
	public void onThird(int id) {
		BackgroundExecutor.getInstance().execute(
				new ServiceCommunityListTask(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cs_input:
			hideImage.setVisibility(View.GONE);
			showImage.setVisibility(View.VISIBLE);
			// showHistory returns the suggestion strings at index 0 and the popup at index 1. When
			// it returns null, the earlier suggestions and popup stay in place.
			Object[] temp = InputHelper.showHistory(this,
					this, inputText, "ConvenientServiceAcitvity" + subTypeId);
			if (temp != null) {
				this.popupDialog = (SpinnerPopupWindow) temp[1];
				this.suggestions = (String[]) temp[0];
			}
			inputText.setCursorVisible(true);
			showImage.setOnClickListener(new ServiceSearchClickListener(
					this));
			break;
		case R.id.left:
			if (getPageBean().getState() != 1) {
				inputText.setText("");
				items.clear();
				getPageBean().setState(1);
				getPageBean().doUpdate(false);
			} else {
				finish();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.convenience_service_station);
		if (getIntent() != null) {
			if (getIntent().hasExtra("type"))
				type = getIntent().getIntExtra("type", -1);
			if (getIntent().hasExtra("subTypeId"))
				this.subTypeId = this.getIntent().getStringExtra("subTypeId");
			if (getIntent().hasExtra("subTypeName"))
				subTypeName = this.getIntent().getStringExtra("subTypeName");
		}
		initViews();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the suggestions from the last showHistory call, so onClick on the
		// input must have filled suggestions and popupDialog first.
		inputText.setText(suggestions[position]);
		this.resetSearch();
		this.popupDialog.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;

		// Consumes back only while a search state is active; otherwise the superclass handles the
		// key as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getPageBean().getState() != 1) {
				inputText.setText("");
				items.clear();
				getPageBean().setState(1);
				getPageBean().doUpdate(false);
				return flag;
			}
		}
		flag = super.onKeyDown(keyCode, event);
		return flag;
	}
}
