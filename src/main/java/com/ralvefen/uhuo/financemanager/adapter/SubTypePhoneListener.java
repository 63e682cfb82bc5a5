package com.ralvefen.uhuo.financemanager.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvefen.uhuo.bean.beanFinancial.SubType;

/**
 * Phone icon of a finance board row: calls the board's sub_phone. The icon's tag is the row
 * position.
 */
class SubTypePhoneListener implements View.OnClickListener {
	final SubTypeAdapter adapter;

	SubTypePhoneListener(SubTypeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		SubType subType = (SubType) adapter.items.get((Integer) v.getTag());
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + subType.getSub_phone()));
		adapter.context.startActivity(intent);
	}
}
