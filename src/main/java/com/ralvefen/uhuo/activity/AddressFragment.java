/*
 * First step of registration: the user picks a city, then an area and community, then a building,
 * each in a child activity started for a result. The picks go into static fields that
 * IdentityFragment, PhoneVerifyTask and InviteVerifyHandler also read and write. The next button
 * checks the picks and the agreement box, builds registerInput on the Assistant_Register host from
 * the label texts, and shows step 1, or step 2 when AppFlags.enabled is set. The invite row opens
 * a dialog whose confirm listener runs InviteVerifyTask, and the result comes back through
 * handler.
 */
package com.ralvefen.uhuo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;

public class AddressFragment extends Fragment implements View.OnClickListener {
	private CheckBox checkBox_code;
	private TextView textView_city;
	private TextView textView_community;
	private TextView textView_adress;
	/**
	 * Static, so the selections outlive this fragment and are shared with the other steps. Each
	 * new view resets only the city.
	 */
	public static City cityId;
	public static Community communityId;
	public static Area area;
	public static Bulid buildId;

	/**
	 * Empty means no invite code was verified. InviteVerifyHandler sets it, and IdentityFragment
	 * compares the entered phone against it instead of asking the server.
	 */
	public static String inviteTel = "";// 邀请码验证的电话号码

	/**
	 * Drops every '>' and trims, so a label "X * Y > " becomes "X * Y".
	 */
	private String tostring(String verify) {
		String verifyid = verify.replace(">", "").trim();
		return verifyid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.assistant_fragment_register1, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		// The city is preset to id "3" each time the view is built, so the community picker can
		// open without a city pick. Area, community and building keep whatever earlier static
		// values they had.
		cityId = new City();
		cityId.setCityid("3");
		cityId.setCityname("中山市");
		checkBox_code = (CheckBox) view.findViewById(R.id.checkBox);
		textView_city = (TextView) view.findViewById(R.id.textView_city);
		textView_city.setOnClickListener(this);
		textView_community = (TextView) view.findViewById(R.id.textView_community);
		textView_community.setOnClickListener(this);
		textView_adress = (TextView) view.findViewById(R.id.textView_adress);
		textView_adress.setOnClickListener(this);
		TextView ttt = (TextView) view.findViewById(R.id.textView_code);
		ttt.setText(Html.fromHtml("我同意<font color='#01baf0'>本软件许可及服务协议</font>"));
		((TextView) view.findViewById(R.id.textView_code)).setOnClickListener(this);
		((TextView) view.findViewById(R.id.textView_next)).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.linearLayout_inviteRegister)).setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results that carry data are used. Request codes 0, 1 and 2 match the
		// ones sent from onClick.
		if (resultCode == getActivity().RESULT_OK) {
			if (data != null) {
				switch (requestCode) {
				case 0:
					City city = (City) data.getSerializableExtra("city");
					// Choosing a different city id clears every dependent selection and
					// AppFlags.enabled. Choosing the same city keeps them.
					if (!city.getCityid().equals(cityId.getCityid())) {
						textView_community.setText("请选择 > ");
						textView_adress.setText("请选择 > ");
						area = null; communityId = null; buildId = null; AppFlags.enabled = false;
					}
					cityId = (City) data.getSerializableExtra("city");
					textView_city.setText(cityId.getCityname() + " > ");
					break;
				case 1:
					area = (Area) data.getSerializableExtra("area");
					communityId = (Community) data.getSerializableExtra("Community");
					// The label joins area and community with " * ". Next later strips the
					// trailing " > " with tostring.
					textView_community.setText(area.getAreaname() + " * " + communityId.getCommunityname() + " > ");
					if (AppFlags.enabled) {// 启用时不显示详细的楼栋地址选择
						// The layout is looked up in the host activity, not in this fragment's
						// view.
						getActivity().findViewById(R.id.address_layout).setVisibility(View.GONE);
					} else {
						getActivity().findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
					}
					break;
				case 2:
					buildId = (Bulid) data.getSerializableExtra("bulid");
					textView_adress.setText(buildId.getBulidname() + " > ");
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_city:// 选择市
			// Request code 0 is handled by case 0 of onActivityResult.
			startActivityForResult(new Intent(getActivity(), Assistant_Register_checkCity.class), 0);
			break;

		case R.id.textView_community:// 选择区域
			// Falls back to the city picker if no city is set. The zone picker receives the
			// current city.
			if (cityId == null) {
				startActivityForResult(new Intent(getActivity(), Assistant_Register_checkCity.class), 0);
			} else {
				Intent intent1 = new Intent(getActivity(), Assistant_Register_includeZone.class);
				intent1.putExtra("city", cityId);
				startActivityForResult(intent1, 1);
			}
			break;

		case R.id.textView_adress:// 选择楼栋
			// While AppFlags.enabled is set, tapping the building row does nothing.
			if (!AppFlags.enabled) {
				if (cityId == null) {
					startActivityForResult(new Intent(getActivity(), Assistant_Register_checkCity.class), 0);
				} else if(area==null
						|| communityId==null){//这个地方选择楼栋需要防止选择为空的情况
					Intent intent1 = new Intent(getActivity(), Assistant_Register_includeZone.class);
					intent1.putExtra("city", cityId);
					startActivityForResult(intent1, 1);
				}else{
					Intent intent = new Intent(getActivity(), Assistant_Register_myBulid.class);
					intent.putExtra("city", cityId);
					intent.putExtra("area", area);
					intent.putExtra("Community", communityId);
					startActivityForResult(intent, 2);
				}
			}
			break;

		case R.id.textView_code:// 许可证协议
			startActivity(new Intent(getActivity(), Assistant_Register_Agreement.class));
			break;

		case R.id.textView_next:// 下一步
			
			// While AppFlags.enabled is set the check is skipped, so next can proceed with no
			// community or building.
			if((area==null || communityId == null || buildId==null) && !AppFlags.enabled){
				//启用时无需选择楼栋
				Toast.makeText(getActivity(), "请选择住址信息 !", Toast.LENGTH_LONG).show();
				return;
			}
			// If the agreement box is unchecked, the tap does nothing and shows no message.
			if (checkBox_code.isChecked()) {
				// Clears any earlier invite phone, so IdentityFragment falls back to server phone
				// verification.
				inviteTel = "";
				((Assistant_Register) getActivity()).registerInput = tostring(textView_city.getText().toString()) + tostring(textView_community.getText().toString());
				if (AppFlags.enabled) {// 启用时的特殊处理
					// Gives identityIndex a value other than -1, the value IdentityFragment treats
					// as "no identity chosen", before jumping straight to step 2.
					IdentityFragment.identityIndex = 14;
					((Assistant_Register) getActivity()).showStep(2);
				} else {
					((Assistant_Register) getActivity()).registerInput += tostring(textView_adress.getText().toString());
					((Assistant_Register) getActivity()).showStep(1);
				}
			}
			break;
		case R.id.linearLayout_inviteRegister:
			// Invite-code dialog. It can be dismissed by touching outside.
			AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
			dialog.setCanceledOnTouchOutside(true);
			View regist1 = getActivity().getLayoutInflater().inflate(R.layout.doalog_regist1, null);
			dialog.setView(regist1);
			dialog.show();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			// Width is the screen width minus 100 dp. For example, 1080 px at density 3 gives 1080
			// - 300 = 780 px.
			int p = (int) (getResources().getDisplayMetrics().widthPixels - 100 * getResources().getDisplayMetrics().density);
			params.width = p;
			window.setAttributes(params);
			// Replaces the inflated view after show(). The findViewById calls below then resolve
			// against this content, and the confirm listener reads the code from it.
			dialog.setContentView(R.layout.doalog_regist1);
			((EditText) dialog.findViewById(R.id.editText_code)).requestFocus();
			((EditText) dialog.findViewById(R.id.editText_code)).setFocusable(true);
			((TextView) dialog.findViewById(R.id.textView_sure)).setOnClickListener(new InviteDialogClickListener(this, dialog));
			break;
		default:
			break;
		}
	}

	/**
	 * Created by InviteDialogClickListener when a code is submitted, and dismissed by
	 * InviteVerifyHandler. It stays null until then.
	 */
	Dialog loadingDialog;
	/**
	 * Receives the invite verification result from InviteVerifyTask and applies it to this
	 * fragment.
	 */
	Handler handler = new InviteVerifyHandler(this);

}
