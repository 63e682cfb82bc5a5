/*
 * Click handler for an advert image that opens the ImageSwitcher activity on a single local file
 * path. The path is built from the clicked view's tag.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.util.AppConfig;
import com.soltera.controls.imageswitcher.ImageSwitcher;

import java.util.ArrayList;

class AdvertImageClickListener implements View.OnClickListener {
    final AdvertUrlPagerAdapter adapter;

    AdvertImageClickListener(AdvertUrlPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String str = AppConfig.imageDir;
        // The clicked view must carry a non-null tag, because toString is called on it.
        // AdvertUrlPagerAdapter.setUrls sets that tag to the image URL.
        Intent intent = new Intent(this.adapter.context, ImageSwitcher.class);
        // Index 0 picks the only entry of the one-item "pathes" list.
        intent.putExtra("index", 0);
        ArrayList arrayList = new ArrayList();
        // The path is imageDir followed by the loader's cache file name for the URL tag.
        arrayList.add(new StringBuilder(String.valueOf(str)).append(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator().generate(view.getTag().toString())).toString());
        intent.putExtra("pathes", arrayList);
        this.adapter.context.startActivity(intent);
    }
}
