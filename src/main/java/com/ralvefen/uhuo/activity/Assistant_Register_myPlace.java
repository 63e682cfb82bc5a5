/*
 * Shows the chosen city, area and community as a sentence with the three names coloured, and lets
 * the user type a more detailed address. onCreate reads the place objects from the intent, fills
 * the views and builds the sentence. The sure button returns the typed text under the key "adress"
 * with RESULT_OK, the back area returns RESULT_OK with no data, and the change button only clears
 * the input.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;

@SuppressLint("HandlerLeak")
public class Assistant_Register_myPlace extends LoginCheckActivity implements View.OnClickListener{
	/*控件*/
	private TextView headTitle;
	private LinearLayout backLayout;
	private TextView loginState;
	private TextView loginMessage;
	private EditText placeInput;
	private Button changeButton;
	private Button sureButton;

	Dialog dialog;

	/*Intent传过来的值*/
	private City city;
	private Area area;
	private Community community;
	private int addressType;

	private Handler handler = new PlaceResultHandler(this);


	private void initViews() {
		headTitle = (TextView) findViewById(R.id.head_title);
		//赋值
		headTitle.setText(R.string.myAddress);
		//创建对象
		backLayout = (LinearLayout) findViewById(R.id.left);
		loginState = (TextView)findViewById(R.id.myplace_loginState);
		loginMessage = (TextView)findViewById(R.id.myplace_login_message);
		placeInput = (EditText)findViewById(R.id.myplace_login_inputplace);
		changeButton = (Button)findViewById(R.id.myplace_login_change);
		sureButton = (Button)findViewById(R.id.myplace_login_sure);
		//添加监听事件
		backLayout.setOnClickListener(this);
		changeButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	//显示传过来的地址。
	private void showCurrentPlace() {
		// All three extras are required: each name is read here, so a missing city, area or
		// community makes this throw.
		String message = "您现在居住在"+city.getCityname()+" "+area.getAreaname()+" "+community.getCommunityname()+" 小区.填写更详细的地址.让我们为您提供更加便利的服务:";
		int placeNameCount = city.getCityname().length()+area.getAreaname().length()+community.getCommunityname().length();
		SpannableStringBuilder style = new SpannableStringBuilder(message);
		//改变字体颜色样式
		style.setSpan(new ForegroundColorSpan(Color.rgb(93, 169, 227)),6 ,6+2+placeNameCount , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		loginMessage.setText(style);
	}

	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.left:
			// Back still reports RESULT_OK but attaches no Intent, so a caller that reads extras
			// receives a null data Intent.
			this.setResult(RESULT_OK);
			finish();
			break;

			//重新输入。将输入框清空
		case R.id.myplace_login_change:
			placeInput.setText("");
			break;

			//点击确定，返回输入的地址
		case R.id.myplace_login_sure:
			Intent mIntent = new Intent();
			// The key is spelled "adress", and a caller must read it under exactly that name.
			mIntent.putExtra("adress", placeInput.getText().toString());
			this.setResult(RESULT_OK ,mIntent);
			finish();
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myplace_ui);
		//获得intent
		if (getIntent() != null) {
			if (getIntent().hasExtra("city")) {
				city = (City) getIntent().getSerializableExtra("city");
			}
			if (getIntent().hasExtra("area")) {
				area = (Area) getIntent().getSerializableExtra("area");
			}
			if (getIntent().hasExtra("Community")) {
				community = (Community) getIntent().getSerializableExtra("Community");
			}
			if (getIntent().hasExtra("address")) {
				// Becomes -1 only when the extra exists but is not an int; otherwise addressType
				// stays 0.
				addressType = getIntent().getIntExtra("address", -1);
			}
		}

		initViews();
		showCurrentPlace();
	}
}
