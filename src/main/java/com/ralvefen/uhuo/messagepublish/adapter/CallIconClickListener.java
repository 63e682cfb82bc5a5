/*
 * Click handler for the call icon of AroundMessageAdapter rows. It reads the item position from
 * the clicked view's tag and fills the dial dialog with that message's name. The dial button goes
 * to AroundCallConfirmListener, while the cancel and exit handlers only dismiss. Then it shows the
 * dialog.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.DialingDialogBuilder;

class CallIconClickListener implements View.OnClickListener {
    final AroundMessageAdapter adapter;
    /**
     * Built once per listener and reused for each click. getView creates a new listener, and so a
     * new builder, on every bind.
     */
    DialingDialogBuilder dialog;

    CallIconClickListener(AroundMessageAdapter aroundMessageAdapter) {
        this.adapter = aroundMessageAdapter;
        this.dialog = new DialingDialogBuilder(aroundMessageAdapter.context);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The tag must be a non-null Integer. AroundMessageAdapter sets it to the row position
        // only when the phone passes its length check.
        if (view.getTag().toString() != null && !view.getTag().equals("null")) {
            Integer position = (Integer) view.getTag();
            // The title comes from getName, not getP_name; a missing name or a literal "null" gives an empty title.
            this.dialog.setContent((((PublishMessage) this.adapter.messages.get(position.intValue())).getName() == null || ((PublishMessage) this.adapter.messages.get(position.intValue())).getName().equals("null")) ? "" : ((PublishMessage) this.adapter.messages.get(position.intValue())).getName()).setLeftButton("拨号", new AroundCallConfirmListener(this, intent, position)).setRightButton("取消", new AroundCancelListener(this)).setExitListener(new AroundDismissListener(this)).setLogo(this.adapter.context.getResources().getDrawable(R.drawable.logo)).setRightBackground(R.drawable.u_btn_red_click).setLeftBackground(R.drawable.u_btn_green_click);
            this.dialog.create().show();
        }
    }
}
