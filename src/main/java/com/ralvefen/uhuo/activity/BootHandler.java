/*
 * Routes startup messages to the next screen. Code 1001 opens the guide, 1002 and 1003 both open
 * login, 1004 opens the main activity, and any other code does nothing. Each handled case finishes
 * the loader, so back does not return to it.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class BootHandler extends Handler {

    final Assiment_BootLoader loader;

    BootHandler(Assiment_BootLoader assiment_BootLoader) {
        loader = assiment_BootLoader;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only case 1002 uses this intent; the other cases build their own.
        Intent i = new Intent();
        switch (msg.what) {
            // 显示引导页
            case 1001: {
                Intent t = new Intent();
                t.setClass(loader, GuideActivity.class);
                loader.startActivity(t);
                loader.finish();
                break;
            }
            // 进入登录界面
            case 1002: {
                i.setClass(loader, Assistant_login.class);
                loader.startActivity(i);
                loader.finish();
                break;
            }
            // 进入登录界面
            case 1003: {
                Intent t = new Intent(loader, Assistant_login.class);
                loader.startActivity(t);
                loader.finish();
                break;
            }
            // 进入主界面
            case 1004: {
                Intent t = new Intent(loader, Assistant_UhuoMainActivity.class);
                loader.startActivity(t);
                loader.finish();
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
