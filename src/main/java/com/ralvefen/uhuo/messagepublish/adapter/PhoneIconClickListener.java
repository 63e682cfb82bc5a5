/*
 * Click handler for a PublishMessageAdapter row's phone icon. It keeps the name and phone captured
 * at bind time. On each click it builds a dial dialog titled with the name, with a dial button
 * wired to CallConfirmListener and cancel and exit handlers that only dismiss.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;

class PhoneIconClickListener implements View.OnClickListener {
    final PublishMessageAdapter adapter;
    private final String name;
    private final String phone;

    PhoneIconClickListener(PublishMessageAdapter adapter, String name, String phone) {
        this.adapter = adapter;
        this.name = name;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        String str;
        // A new builder is made on every click, so no dialog settings carry over between clicks.
        DialingDialogBuilder dialingDialogBuilder = new DialingDialogBuilder(this.adapter.context);
        Intent intent = new Intent();
        // A name equal to the text "null" becomes an empty title. The adapter creates this
        // listener only after checking that the name is not null.
        if (this.name.equals("null")) {
            str = "";
        } else {
            str = this.name;
        }
        dialingDialogBuilder.setContent(str).setLeftButton("拨号", new CallConfirmListener(this, intent, this.phone)).setRightButton("取消", new CancelDialogListener(this)).setLogo(this.adapter.context.getResources().getDrawable(R.drawable.logo)).setExitListener(new DismissDialogListener(this)).setRightBackground(R.drawable.u_btn_red_click).setLeftBackground(R.drawable.u_btn_green_click);
        dialingDialogBuilder.create().show();
    }
}
