/*
 * Opens the ImageSwitcher viewer at the tapped picture. It passes the local cache paths of all the
 * shop's pictures.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;
import com.soltera.controls.imageswitcher.ImageSwitcher;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;

class PicClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty_info owner;
  private final FoodShop shop;

  PicClickListener(PM_Food_Specialty_info owner, FoodShop shop)
  {
    this.owner = owner;
    this.shop = shop;
  }

  public void onClick(View view)
  {
    String imageDir = AppConfig.imageDir;
    Intent intent = new Intent(this.owner, ImageSwitcher.class);
    // The view tag gives the starting index into the path list.
    intent.putExtra("index", ((Integer)view.getTag()).intValue());
    ArrayList paths = new ArrayList();
    // Map each picture URL to its cached file path
    Iterator iterator = this.shop.getPic_list().iterator();
    while (iterator.hasNext())
    {
      String url = (String)iterator.next();
      // Universal Image Loader's Md5FileNameGenerator derives a file name from each URL, so each
      // path becomes imageDir + "/" + that name. The list keeps pic_list order, so the index above
      // lines up with it.
      com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator nameGenerator = new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator();
      paths.add(imageDir + "/" + nameGenerator.generate(url));
    }
    // The extra key is spelled "pathes" and must match what the viewer reads.
    intent.putExtra("pathes", paths);
    this.owner.startActivity(intent);
  }
}
