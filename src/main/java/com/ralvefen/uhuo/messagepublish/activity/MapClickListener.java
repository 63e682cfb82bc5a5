/*
 * Opens the location map screen for one of a shop's publish entries.
 */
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

  MapClickListener(PM_Food_Specialty_info owner, FoodShop shop)
  {
    this.owner = owner;
    this.shop = shop;
  }

  public void onClick(View view)
  {
    // The clicked view's tag must hold an Integer index into the shop's publish list. Any other
    // tag makes the cast throw.
    int index = ((Integer)view.getTag()).intValue();
    Intent intent = new Intent(this.owner, PM_LocationAndNVAMap.class);
    intent.putExtra("publishmessage", (Serializable)this.shop.getPublishlist().get(index));
    this.owner.startActivity(intent);
  }
}
