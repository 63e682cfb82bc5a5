/*
 * Checks the invite dialog and starts the invite request. An empty phone field, or no chosen
 * relation (selectedIndex -1), only shows a toast. Otherwise a random code is stored in
 * selectedTimes, shown in the dialog's code field and sent by an InviteRequestTask on the
 * background executor.
 */
package com.ralvefen.uhuo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvefen.uhuo.R;

import java.security.SecureRandom;

class MySetSendCodeListener implements android.view.View.OnClickListener {

      MySetSendCodeListener(Assiment_mySet activity, AlertDialog alertdialog) {
           this.activity = activity;
           dialog = alertdialog;
      }

      public void onClick(View view) {
           String s = ((EditText) dialog.findViewById(R.id.editText_phone)).getText().toString().trim();
           if (s.equals("")) {
                Toast.makeText(activity.getApplicationContext(), "\u8BF7\u8F93\u5165\u5BF9\u65B9\u624B\u673A\u53F7 !", Toast.LENGTH_LONG).show();
           } else if (activity.selectedIndex == -1) {
                Toast.makeText(activity.getApplicationContext(), "\u8BF7\u9009\u62E9\u5BF9\u65B9\u8EAB\u4EFD !", Toast.LENGTH_LONG).show();
           } else {
                // invite code in the range 1..9999
                activity.selectedTimes = 1 + new SecureRandom().nextInt(9999);
                ((EditText) dialog.findViewById(R.id.editText_invitecode)).setText(String.valueOf(activity.selectedTimes));
                // The task reads selectedTimes and the phone field when it runs, so the code is
                // set before the task is queued.
                com.common.thread.pool.BackgroundExecutor.getInstance().execute(new InviteRequestTask(this, dialog));
           }
      }

      final Assiment_mySet activity;
      private final AlertDialog dialog;
 }
