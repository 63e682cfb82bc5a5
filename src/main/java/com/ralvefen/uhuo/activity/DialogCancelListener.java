/*
 * Closes the dialog through cancel() when its button is clicked, so any cancel listener set on
 * that dialog also runs.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

      DialogCancelListener(Assiment_mySet activity) {
           this.activity = activity;
      }

      public void onClick(DialogInterface dialoginterface, int i) {
           dialoginterface.cancel();
      }

      final Assiment_mySet activity;
 }
