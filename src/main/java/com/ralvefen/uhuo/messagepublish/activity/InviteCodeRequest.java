package com.ralvefen.uhuo.messagepublish.activity;

import android.widget.EditText;
import android.widget.RadioButton;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交数据请求
 *
 */
class InviteCodeRequest implements Runnable
{
	final PM_InviteCode activity;
	
	InviteCodeRequest(PM_InviteCode activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		Map<String, String> m = new HashMap<String, String>();
		m.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		m.put("username", AppConfig.getCurrentUser(activity).getUname());//用户名称
		Calendar calendar = Calendar.getInstance();
		// add carries over into the date, so 23:00 becomes 01:00 of
		// the next day.
		calendar.add(Calendar.HOUR_OF_DAY, 2);//加两小时
		// Each field has its full width, e.g. month 3, day 5, 14:07:09 gives "0305140709" after
		// the year.
		m.put("time", new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime()));
		m.put("is_visitor", "1");//是否为访客 1：访客，2：小区门禁
		// Sex is "1" when radioButton_nan is checked and "2" otherwise.
		m.put("sex", ((RadioButton)activity.findViewById(R.id.radioButton_nan)).isChecked() ? "1" : "2");//访客性别
		m.put("v_name", ((EditText)activity.findViewById(R.id.editText_name)).getText().toString().trim());//访客名称
		m.put("is_drive", ((WiperSwitch)activity.findViewById(R.id.switch1)).getChecked() ? "1" : "2");//是否开车来 1：是，2：否
		// selectedIndex is sent as the visit goal without any conversion.
		m.put("v_goal", String.valueOf(activity.selectedIndex));
		BaseDataHandle base = new BaseDataHandle(activity.handler, AppConfig.serverPorts[0], 3, 0);
		base.setSexXml("two-dimensioncode", m, null, null, 1).build();
	}
}
