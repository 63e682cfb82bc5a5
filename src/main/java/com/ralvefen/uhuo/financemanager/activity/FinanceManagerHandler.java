/*
 * Main-thread handler for FM_FinanceManager. Code 1 carries either a list of SubType or a
 * MyFinancial. A non-empty list replaces the adapter's items. A MyFinancial fills the question and
 * collect count labels.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.beanFinancial.MyFinancial;
import com.ralvefen.uhuo.bean.beanFinancial.SubType;

import java.util.ArrayList;

class FinanceManagerHandler extends Handler {
	final FM_FinanceManager activity;

	FinanceManagerHandler(FM_FinanceManager activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			if (msg.obj != null && msg.obj instanceof ArrayList) {
				// subTypeList is replaced even by an empty list, but in that case the adapter
				// keeps its earlier items.
				activity.subTypeList = (ArrayList<SubType>) msg.obj;
				if (activity.subTypeList != null && activity.subTypeList.size() > 0) {
					activity.subTypeAdapter.setItems(activity.subTypeList);
					activity.subTypeAdapter.notifyDataSetChanged();
				}
			}
			if (msg.obj != null && msg.obj instanceof MyFinancial) {
				MyFinancial financial = (MyFinancial) msg.obj;
				activity.myQuestionNum.setText(financial.getIssue_count());
				activity.myAttentionNum.setText(financial.getCollect_count());
			}
			break;
		}
	}
}
