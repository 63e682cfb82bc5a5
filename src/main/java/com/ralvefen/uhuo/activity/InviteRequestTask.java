/*
 * Sends the invite request. It reads the current user's id, the code kept in selectedTimes, the
 * phone number typed into the dialog and the chosen relation index. It then passes them, together
 * with the activity's handler, to SpecialConnection.invite.
 */
package com.ralvefen.uhuo.activity;

import android.app.AlertDialog;
import android.widget.EditText;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

class InviteRequestTask implements Runnable {

      InviteRequestTask(MySetSendCodeListener owner, AlertDialog alertdialog) {
           this.owner = owner;
           dialog = alertdialog;
      }

      public void run() {
           SpecialConnection specialconnection = new SpecialConnection();
           HashMap hashmap = new HashMap();
           hashmap.put("userid", AppConfig.getCurrentUser(owner.activity).getUserid());
           // invite_code is selectedTimes, the random code that was written into the dialog just
           // before this task was queued.
           hashmap.put("invite_code", String.valueOf(owner.activity.selectedTimes));
           hashmap.put("phone", ((EditText) dialog.findViewById(R.id.editText_phone)).getText().toString().trim());
           hashmap.put("relate", String.valueOf(owner.activity.selectedIndex));
           specialconnection.invite(owner.activity.handler, "invite", hashmap, "toinvite");
      }

      final MySetSendCodeListener owner;
      private final AlertDialog dialog;
 }
