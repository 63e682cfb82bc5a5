/*
 * Startup screen that prepares storage and then routes the user by posting a message to its
 * handler. onCreate first checks storage volumes through reflection and may move
 * AppConfig.externalRootDir. It then creates the cache, image and user directories and reads the
 * login state from the LoginMessage preferences. If the version name differs from the
 * GUIDE_ACTIVITY preference, it sends mainMsg after two seconds. Otherwise a stored login sends
 * homeMsg at once, and no login sends loginMsg after two seconds. BootHandler decides what each
 * message does, and the back key only works once canExit is set.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.view.KeyEvent;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.util.AppConfig;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

/**
 * 应用程序启动类
 */
@SuppressLint("HandlerLeak")
public class Assiment_BootLoader extends LoginCheckActivity {

    /**
     * Opened in onCreate on the LoginMessage file, where ISLOGIN is read and CHECK_UPDATE is
     * reset.
     */
    private SharedPreferences prefs;
    /**
     * Message codes posted to handler to pick the next screen; onCreate sends mainMsg, loginMsg or
     * homeMsg.
     */
    private final int mainMsg = 1001;
    private final int loginMsg = 1002;
    private final int guideMsg = 1003;
    private final int homeMsg = 1004;
    /**
     * BootHandler is built with this activity so it can act on it when a routing message arrives.
     */
    public Handler handler = new BootHandler(this);

    /**
     * 判断当前版本是否与上次记录的引导页版本不同
     */
    private boolean isNewVersion(Context context, String VersionCode) {
        // Compares the installed versionName with the value stored under GUIDE_ACTIVITY in
        // MY_PREF; VersionCode only has to be non-null and non-empty for the check to run. A
        // missing entry reads as empty, so a first run with version name 1.2 gives true. If the
        // package lookup fails, currentVersionCode stays empty and the result is true only when a
        // value is stored.
        String pastVersionCode = "";
        String currentVersionCode = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            if (packageInfo != null) {
                currentVersionCode = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (context != null && VersionCode != null
                && !"".equalsIgnoreCase(VersionCode)) {
            final SharedPreferences preferences = context.getSharedPreferences(
                    "MY_PREF", 0);
            pastVersionCode = preferences.getString("GUIDE_ACTIVITY", "");
            // equalsIgnoreCase with a null versionName returns false, so a null name also counts
            // as new.
            if (!pastVersionCode.equalsIgnoreCase(currentVersionCode)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Controls the back key in onKeyDown; while false, a back press does nothing.
     */
    private boolean canExit = false;

    /**
     * 通过反射获取存储卷路径，外部存储被移除时切换根目录
     */
    private void initStorage() {
        // getVolumePaths is reached by reflection, so each of the four reflection failures is
        // printed and the root stays as it was.
        StorageManager storageManager = (StorageManager) this
                .getSystemService(Context.STORAGE_SERVICE);
        try {
            String[] volumePaths = (String[]) storageManager.getClass()
                    .getMethod("getVolumePaths").invoke(storageManager);
            if (volumePaths == null || volumePaths.length == 0) {
                return;
            }
            // The removed-state check is on primary external storage, the same for every pass, and
            // each path that differs overwrites the root. With paths [A, B, C], root A and storage
            // removed: A is skipped, B replaces A, then C differs from B and replaces it, ending
            // at C.
            for (int i = 0; i < volumePaths.length; i++) {
                if (!AppConfig.externalRootDir.equals(volumePaths[i].trim())
                        && Environment.getExternalStorageState().equals(
                        Environment.MEDIA_REMOVED))// media_removed
                {// not the current path,use a new path.
                    AppConfig.externalRootDir = volumePaths[i].trim();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void createDirs() {

        // Runs after initStorage in onCreate, so the directories are made after any root switch;
        // directories that already exist are left alone.
        File cacheDir = new File(AppConfig.cacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();// if directory not exists,then make.
        }

        File imageDir = new File(AppConfig.imageDir);
        if (!imageDir.exists()) {
            imageDir.mkdirs();// if directory not exists,then make.
        }

        File userDir = new File(AppConfig.userDir);
        if (!userDir.exists()) {
            userDir.mkdirs();// if directory not exists,then make.
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStorage();
        this.createDirs();
        // MODE_MULTI_PROCESS reloads the file from disk on this call instead of using an
        // in-process copy.
        this.prefs = getSharedPreferences("LoginMessage",
                Context.MODE_MULTI_PROCESS);
        // The class name is passed only to get past the non-empty check in isNewVersion.
        boolean bool = isNewVersion(this, getClass().getName());
        // commit writes synchronously, so CHECK_UPDATE is 0 on disk before the routing messages
        // are even queued.
        prefs.edit().putInt("CHECK_UPDATE", 0).commit();

        // A new version takes priority over login state; only when the version matches does
        // ISLOGIN choose between an immediate homeMsg and a two-second loginMsg.
        if (bool)// new version
        {
            handler.sendEmptyMessageDelayed(mainMsg, 2000L);
        } else {
            // 根据登录状态选择消息
            boolean bool2 = prefs.getBoolean("ISLOGIN", false);
            if (bool2) {
                handler.sendEmptyMessageDelayed(homeMsg, 0L);
            } else {
                handler.sendEmptyMessageDelayed(loginMsg, 2000L);
            }
        }

        this.setContentView(R.layout.as_boot_loader);

    }

    // 拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown, so the default back handling does not start. With
        // canExit true the activity finishes and reports the key as handled; otherwise it returns
        // false. Other keys keep their default behaviour.
        boolean other = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (canExit) {
                    this.finish();
                    other = true;
                }
                break;
            default:
                other = super.onKeyDown(keyCode, event);
        }
        return other;
    }

}
