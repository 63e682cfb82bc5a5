/*
 * Builds a User from the profile form and sends it through SpecialConnection.modifyUserInfo, with
 * a timeout of 30 and the activity's handler. PersonalCenterHandler reads the reply as a result
 * map.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;

class UserInfoSaveTask implements Runnable {

      UserInfoSaveTask(Assiment_personalCenter activity) {
           this.activity = activity;
      }

      public void run() {
           SpecialConnection specialconnection = new SpecialConnection();
           User user = new User();
           user.setUserid(AppConfig.getCurrentUser(activity).getUserid());
           user.setUname(activity.nameText.getText().toString());
           String s;
           // The phone comes from the text view's tag, not its text; with no tag, the phone is
           // sent as null.
           if (activity.phoneText.getTag() == null) {
                s = null;
           } else {
                s = activity.phoneText.getTag().toString();
           }
           user.setPhone(s);
           // A picture path is sent only when the head was changed and the head file exists.
           if (activity.getHeadFile().exists() && activity.headChanged) {
                user.setPic(activity.getHeadFile().getAbsolutePath());
           }
           // The email field is filled from nicknameText.
           user.setEmail(activity.nicknameText.getText().toString());
           user.setAddress(activity.addressText.getText().toString());
           // A city picked on this screen takes priority, and otherwise the loaded user's city id
           // is kept. If neither is available, no city is set, and communities follow the same
           // rule. Reading activity.user means the profile must have loaded first whenever no city
           // was picked.
           if (activity.city != null && activity.city.getCityid() != null) {
                user.setCityid(activity.city.getCityid());
           } else if (activity.user.getCityid() != null) {
                user.setCityid(activity.user.getCityid());
           }
           if (activity.community != null && activity.community.getCommunityid() != null) {
                user.setCommunityid(activity.community.getCommunityid());
           } else if (activity.user.getCommunityid() != null) {
                user.setCommunityid(activity.user.getCommunityid());
           }
           specialconnection.getOption().setTimeout(30);
           specialconnection.modifyUserInfo(activity.handler, user, "modifyuserinfo", "tomodifyuserinfo");
      }

      final Assiment_personalCenter activity;
 }
