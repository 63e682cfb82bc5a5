/*
 * Fills the shop detail screen once its data arrives. Any message first closes the loading dialog;
 * only what 1 with a payload fills in the shop.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;

class ShopInfoHandler extends Handler
{
  final PM_Food_Specialty_info owner;

  ShopInfoHandler(PM_Food_Specialty_info owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
    if (this.owner.loadingDialog != null)
    {
      this.owner.loadingDialog.dismiss();
      this.owner.loadingDialog = null;
    }
    switch (msg.what)
    {
    case 1:
      if (msg.obj != null)
      {
        // The payload must be a FoodShop, or the cast throws ClassCastException.
        FoodShop shop = (FoodShop)msg.obj;
        if (shop != null)
          this.owner.populateShop(shop);
      }
      break;
    default:
      break;
    }
  }
}
