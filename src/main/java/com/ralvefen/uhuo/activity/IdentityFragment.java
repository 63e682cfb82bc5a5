/*
 * Second registration step: the owner's phone number and a residence identity picked from a popup
 * list. Next requires both. If AddressFragment.inviteTel is set, the phone is checked locally
 * against it and step 2 is shown. Otherwise a loading dialog opens and PhoneVerifyTask asks the
 * server in the background. PhoneVerifyHandler then closes the dialog and moves on to step 2 on
 * success.
 */
package com.ralvefen.uhuo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class IdentityFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private SpinnerPopupWindow mSpinerPopWindow;
	private TextView textView_status;
	private EditText editText_phone;
	public static String phone;
	/**
	 * -1 means no identity chosen. onItemClick stores position + 1, and AddressFragment may preset
	 * 14.
	 */
	public static int identityIndex = -1;
	private List<String> nameList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.assistant_fragment_register2, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		// Built here so it exists before any PhoneVerifyTask runs. PhoneVerifyHandler dismisses
		// it.
		loadingDialog = DialogFactory.createCenterLoadingDialog(getActivity(),R.string.loading);
		nameList = new ArrayList<String>();
		String[] vals = getActivity().getResources().getStringArray(R.array.status);
		for (int i = 0; i < vals.length; i++) {
			nameList.add(vals[i]);
		}
		editText_phone = (EditText) view.findViewById(R.id.editText_phone);
		textView_status = (TextView) view.findViewById(R.id.textView_status);
		textView_status.setOnClickListener(this);
		((TextView) view.findViewById(R.id.textView_next)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_status:
			// A new popup is built on each tap, as wide as the tapped view, since the extra
			// padding is 0.
			mSpinerPopWindow = new SpinnerPopupWindow(getActivity(), this, new ArrayAdapter<String>(getActivity(), R.layout.view_list_item, nameList));
			int paddingLR = (int) (0 * getResources().getDisplayMetrics().density);
			mSpinerPopWindow.setWidth(v.getWidth() + paddingLR);
			mSpinerPopWindow.showAsDropDown(v);
			break;

		case R.id.textView_next:
			phone = editText_phone.getText().toString().trim();
			// The text is trimmed first, so input of only spaces counts as empty.
			if (phone.equals("")) {
				Toast.makeText(getActivity(), "请输入房主手机号 !", Toast.LENGTH_LONG).show();
				return;
			} else if (identityIndex == -1) {
				Toast.makeText(getActivity(), "请选择入住身份 !", Toast.LENGTH_LONG).show();
				return;
			}
			// Invite path: the phone is compared locally and no server request is made.
			if (!AddressFragment.inviteTel.equals("")) {//如果用邀请注册码验证了邀请人的电话等信息
				if (AddressFragment.inviteTel.equals(phone)) {
					((Assistant_Register) getActivity()).showStep(2);
					return;
				} else {
					Toast.makeText(getActivity(), "手机验证失败 !", Toast.LENGTH_LONG).show();
					return;
				}
			}
			loadingDialog.show();
			BackgroundExecutor.getInstance().execute(new PhoneVerifyTask(this));
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		mSpinerPopWindow.dismiss();
		textView_status.setText(nameList.get(position) + " >");
		// Positions are 0-based, so the first item stores 1. This keeps -1 free as the "unset"
		// value.
		identityIndex = position + 1;
	}

	Dialog loadingDialog;
	/**
	 * Receives the server reply posted by PhoneVerifyTask.
	 */
	Handler handler = new PhoneVerifyHandler(this);

}
