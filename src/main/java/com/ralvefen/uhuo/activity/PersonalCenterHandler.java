/*
 * Handles replies for the profile screen after dismissing any loading dialog. A what of 1 carrying
 * a User fills the form. Any other object is read as a result map. On "true" the handler shows a
 * toast, updates the stored head picture when headChanged is set, and finishes the activity.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.Map;

class PersonalCenterHandler extends Handler {

    PersonalCenterHandler(Assiment_personalCenter activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        switch (message.what) {
            case 1:
                Map map;
                if (message.obj != null && message.obj instanceof User) {
                    activity.user = (User) message.obj;
                    if (activity.user != null)
                        activity.fillUserInfo(activity.user);
                    break;
                }
                map = (Map) message.obj;
                // Any result other than "true" leaves the activity open, with the loading dialog
                // already dismissed.
                if (map.get("result").equals("true")) {
                    Toast.makeText(activity, "\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    if (activity.headChanged) {
                        activity.preferences.edit().putBoolean("update_head", activity.headChanged).commit();
                        activity.preferences.edit().putString(AppConfig.getCurrentUser(activity).getPhone(), (new StringBuilder(String.valueOf(AppConfig.userDir))).append((new Md5FileNameGenerator()).generate("up_user_head")).toString()).commit();
                        // If both files exist and differ, the old headFile is deleted and
                        // getHeadFile() becomes the picture. If only headFile exists, or both are
                        // the same file, headFile's path is returned. If only getHeadFile()
                        // exists, that file is used. If neither exists, no headUrl is set.
                        if (activity.headFile.exists() && activity.getHeadFile().exists() && !activity.headFile.getAbsoluteFile().equals(activity.getHeadFile().getAbsoluteFile())) {
                            activity.headFile.delete();
                            AppConfig.getCurrentUser(activity).setPic("up_user_head");
                            intent.putExtra("headUrl", activity.getHeadFile().getAbsolutePath());
                        } else
                            if (activity.headFile.exists() && (!activity.getHeadFile().exists() || activity.headFile.getAbsoluteFile().equals(activity.getHeadFile().getAbsoluteFile()))) {
                                intent.putExtra("headUrl", activity.headFile.getAbsolutePath());
                            } else
                                if (!activity.headFile.exists() && activity.getHeadFile().exists()) {
                                    AppConfig.getCurrentUser(activity).setPic("up_user_head");
                                    intent.putExtra("headUrl", activity.getHeadFile().getAbsolutePath());
                                }
                        // -1 is Activity.RESULT_OK. Without a head change this call is skipped,
                        // and the caller gets the default result.
                        activity.setResult(-1, intent);
                    }
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    final Assiment_personalCenter activity;
}
