/*
 * Decodes a bundled drawable at reduced size, blurs it with radius 12 and sets it as the
 * activity's header image, then hides the title-bar progress indicator. It touches views directly,
 * so it must run on the UI thread.
 */
package com.ralvefen.uhuo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.BitmapBlurHelper;

class HeadBackgroundTask implements Runnable {

      HeadBackgroundTask(Assiment_personalCenter activity) {
           this.activity = activity;
      }

      public void run() {
           BitmapFactory.Options options = new BitmapFactory.Options();
           // A sample size of 2 halves each side, so a 1000x800 resource decodes to 500x400, a
           // quarter of the pixels to blur.
           options.inSampleSize = 2;
           Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pic01, options);
           Bitmap bitmap1 = BitmapBlurHelper.blurBitmap(activity, bitmap, 12);
           ((ImageView) activity.findViewById(R.id.imageView_headbg)).setImageBitmap(bitmap1);
           activity.setProgressBarIndeterminateVisibility(false);
      }

      final Assiment_personalCenter activity;
 }
