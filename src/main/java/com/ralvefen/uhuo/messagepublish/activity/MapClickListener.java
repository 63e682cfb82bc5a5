package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;

import java.io.Serializable;

class MapClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty_info owner;
  private final FoodShop shop;

  MapClickListener(PM_Food_Specialty_info paramPM_Food_Specialty_info, FoodShop paramFoodShop)
  {
    this.owner = paramPM_Food_Specialty_info;
    this.shop = paramFoodShop;
  }

  /**
   * The view tag must be an Integer index into the shop's publish list, and that row must be
   * Serializable.
   */
  public void onClick(View paramView)
  {
    int i = ((Integer)paramView.getTag()).intValue();
    Intent localIntent = new Intent(this.owner, PM_LocationAndNVAMap.class);
    localIntent.putExtra("publishmessage", (Serializable)this.shop.getPublishlist().get(i));
    this.owner.startActivity(localIntent);
  }
}
