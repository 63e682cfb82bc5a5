/*
 * Requests the current user's profile by user id through SpecialConnection.selectUserInfo. It
 * passes the activity's handler and User.class, and PersonalCenterHandler fills the form when a
 * User arrives with what 1.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

class UserInfoFetchTask implements Runnable {

      UserInfoFetchTask(Assiment_personalCenter activity) {
           this.activity = activity;
      }

      public void run() {
           SpecialConnection specialconnection = new SpecialConnection();
           HashMap hashmap = new HashMap();
           hashmap.put("userid", AppConfig.getCurrentUser(activity).getUserid());
           specialconnection.selectUserInfo(activity.handler, hashmap, "userinfo", User.class);
      }

      final Assiment_personalCenter activity;
 }
