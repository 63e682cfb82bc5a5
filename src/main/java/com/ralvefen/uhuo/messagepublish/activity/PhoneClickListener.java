/*
 * Handles a tap on a shop entry's phone field. If the entry has a phone number, it shows a
 * confirmation dialog whose buttons either place the call or dismiss the dialog.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.ui.tools.CommonDialogBuilder;

class PhoneClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty_info owner;
  private final FoodShop shop;
  /**
   * The builder and the intent are created once per listener and reused on every click.
   */
  CommonDialogBuilder dialog;
  Intent intent;

  PhoneClickListener(PM_Food_Specialty_info owner, FoodShop shop)
  {
    this.owner = owner;
    this.shop = shop;
    this.dialog = new CommonDialogBuilder(owner);
    this.intent = new Intent();
  }

  public void onClick(View view)
  {
    // The view tag must hold an Integer index into the shop's publish list.
    int index = ((Integer)view.getTag()).intValue();
    // Ask for confirmation before calling the shop
    if (((PublishMessage)this.shop.getPublishlist().get(index)).getPhone() != null)
    {
      // The phone number is shown in the message. The positive button gets a CallPhoneListener for
      // the same shop and index; the negative button gets a DialogDismissListener.
      this.dialog.setTitle("优活提醒").setMessage("呼叫商家？\n\r" + ((PublishMessage)this.shop.getPublishlist().get(index)).getPhone()).setPositiveButton("", new CallPhoneListener(this, this.shop, index)).setNegativeButton("", new DialogDismissListener(this));
      this.dialog.create().show();
    }
  }
}
