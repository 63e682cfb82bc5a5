/*
 * Handles the choice made in the avatar source dialog once external storage is confirmed. It
 * starts either a camera capture with request code 4 or an image picker with request code 5.
 * Android delivers the result to the activity's onActivityResult under that code.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ralvefen.uhuo.R;

class AvatarPickListener implements DialogInterface.OnClickListener {

      AvatarPickListener(Assiment_personalCenter activity) {
           this.activity = activity;
      }

      public void onClick(DialogInterface dialoginterface, int i) {
           Intent intent = null;
           if (!activity.photoUtil.isSdcardAvailable()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.issdcard), Toast.LENGTH_SHORT).show();
           } else {
                // Item 0 is the camera, and any other index falls through to the picker.
                if (i == 0) {
                     intent = new Intent("android.media.action.IMAGE_CAPTURE");
                     // The output extra makes the camera write the full image to the head file
                     // instead of returning a thumbnail.
                     intent.putExtra("output", Uri.fromFile(activity.getHeadFile()));
                     activity.startActivityForResult(intent, 4);
                     return;
                }
                try {
                     intent = new Intent("android.intent.action.PICK", null);
                     intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                } catch (Exception exception) {
                     // If building the pick intent throws, a GET_CONTENT intent for any image is
                     // used instead.
                     try {
                          intent = new Intent();
                          intent.setType("image/*");
                          intent.setAction("android.intent.action.GET_CONTENT");
                     } catch (Exception exception1) {
                     }
                }
                activity.startActivityForResult(intent, 5);
           }
      }

      final Assiment_personalCenter activity;
 }
