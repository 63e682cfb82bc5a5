package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;
import com.soltera.controls.imageswitcher.ImageSwitcher;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens the image viewer at the tapped picture, passing the cached paths of all the shop's
 * pictures.
 */
class PicClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty_info owner;
  private final FoodShop shop;

  PicClickListener(PM_Food_Specialty_info paramPM_Food_Specialty_info, FoodShop paramFoodShop)
  {
    this.owner = paramPM_Food_Specialty_info;
    this.shop = paramFoodShop;
  }

  public void onClick(View paramView)
  {
    String str = AppConfig.imageDir;
    Intent localIntent = new Intent(this.owner, ImageSwitcher.class);
    // The view tag must be an Integer index into the picture list.
    localIntent.putExtra("index", ((Integer)paramView.getTag()).intValue());
    ArrayList localArrayList = new ArrayList();
    // Map each picture URL to its cached file path
    Iterator localIterator = this.shop.getPic_list().iterator();
    while (localIterator.hasNext())
    {
      String localString = (String)localIterator.next();
      com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator localNameGenerator = new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator();
      // The paths keep the order of getPic_list, so "index" points at the tapped picture.
      localArrayList.add(str + "/" + localNameGenerator.generate(localString));
    }
    localIntent.putExtra("pathes", localArrayList);
    this.owner.startActivity(localIntent);
  }
}
