/*
 * Turns the publish request's outcome into feedback. Every message first dismisses the photo
 * dialog and the loading dialog, nulling the loading dialog. A what of 1 carries a Map whose
 * "result" decides the outcome. "true" empties the upload directory, replaces any open
 * CA_communityMain with a fresh one and closes this screen; any other non-empty value shows a
 * failure toast and closes it. A what of -1 empties the upload directory and shows an error toast,
 * and 18 shows its own toast.
 */
package com.zenteren.community.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.util.AppConfig;

import java.io.File;
import java.util.Map;

class PublishHandler extends Handler
{
  final CA_communityPublish activity;

  PublishHandler(CA_communityPublish activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (this.activity.photoDialog != null) this.activity.photoDialog.dismiss();
    if (this.activity.loadingDialog != null) {
      this.activity.loadingDialog.dismiss();
      this.activity.loadingDialog = null;
    }
    switch (msg.what)
    {
    case 18:
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.barter_point1), Toast.LENGTH_SHORT).show();
    }

    if ((msg.what == 1) && (msg.obj != null)) {
      Map result = (Map)msg.obj;
      String result1 = result.get("result") == null ? null : result.get("result").toString();
      // A missing or empty result returns with the dialogs closed, but with no toast and the
      // screen still open.
      if ((result1 == null) || ("".equals(result1)))
      {
        return;
      }
      if (result1.equals("true")) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.barter_point3), Toast.LENGTH_SHORT).show();
        File[] files = new File(AppConfig.upImageDir).listFiles();
        if (files != null) {
          for (int i = 0; i < files.length; i++) {
            files[i].delete();
          }
        }
        AppManager.getInstance().finishActivity(CA_communityMain.class);
        this.activity.startActivity(new Intent(this.activity, CA_communityMain.class));
        this.activity.finish();
      } else {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.barter_point4), Toast.LENGTH_SHORT).show();
        this.activity.finish();
      }
    } else if (msg.what == -1) {
      File[] files = new File(AppConfig.upImageDir).listFiles();
      if (files != null) {
        for (int i = 0; i < files.length; i++) {
          files[i].delete();
        }
      }
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.barter_point5), Toast.LENGTH_SHORT).show();
    }
  }
}
