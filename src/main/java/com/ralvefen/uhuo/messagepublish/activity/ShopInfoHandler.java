package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;

/**
 * Handles the shop detail reply. The loading dialog closes on any message code.
 */
class ShopInfoHandler extends Handler
{
  final PM_Food_Specialty_info owner;

  ShopInfoHandler(PM_Food_Specialty_info paramPM_Food_Specialty_info)
  {
    this.owner = paramPM_Food_Specialty_info;
  }

  public void handleMessage(Message paramMessage)
  {
    if (this.owner.loadingDialog != null)
    {
      this.owner.loadingDialog.dismiss();
      this.owner.loadingDialog = null;
    }
    switch (paramMessage.what)
    {
    // Code 1 carries a FoodShop. Other codes are ignored.
    case 1:
      if (paramMessage.obj != null)
      {
        FoodShop localFoodShop = (FoodShop)paramMessage.obj;
        if (localFoodShop != null)
          this.owner.populateShop(localFoodShop);
      }
      break;
    default:
      break;
    }
  }
}
