/*
 * On confirm, deletes the file at the Bigimage activity's filePath and finishes that activity with
 * result code 3, returning the path and an isdel flag in the result Intent.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class DeleteImageClickListener implements DialogInterface.OnClickListener {
    DeleteImageClickListener(Bigimage activity) {
        this.activity = activity;
    }
    final Bigimage activity;
    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        boolean b;
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, so isdel is false and the activity still finishes.
        if (new File(this.activity.filePath).delete()) {
            b = true;
        } else {
            b= false;
        }
        Intent intent = new Intent();
        intent.putExtra("isdel", b);
        intent.putExtra("FilePath", this.activity.filePath);
        this.activity.setResult(3, intent);
        this.activity.finish();
    }
}
