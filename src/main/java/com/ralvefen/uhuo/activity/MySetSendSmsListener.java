/*
 * Hands the generated invite code to the phone's SMS app. It first checks that the code field is
 * filled and that selectedTimes is not 0. It then opens an smsto: intent addressed to the number
 * in the phone field, with a prefilled body holding the current user's phone and the code, and
 * dismisses the dialog.
 */
package com.ralvefen.uhuo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.AppConfig;

class MySetSendSmsListener implements android.view.View.OnClickListener {

      MySetSendSmsListener(Assiment_mySet activity, AlertDialog alertdialog) {
           this.activity = activity;
           dialog = alertdialog;
      }

      public void onClick(View view) {
           if (((EditText) dialog.findViewById(R.id.editText_invitecode)).getText().toString().trim().equals("")) {
                Toast.makeText(activity, "\u8BA4\u8BC1\u7801\u8FD8\u672A\u751F\u6210\u5462\uFF0C\u4EB2 \uFF01", Toast.LENGTH_SHORT).show();
           } else if (activity.selectedTimes == 0) {
                Toast.makeText(activity, "\u8BA4\u8BC1\u7801\u63D0\u4EA4\u5931\u8D25 \uFF01\u8BF7\u518D\u6B21\u63D0\u4EA4 !", Toast.LENGTH_SHORT).show();
           } else {
                // For a phone field of 13800000000 the URI is smsto:13800000000. SENDTO with this
                // scheme opens a messaging app already addressed to that number.
                android.net.Uri uri = Uri.parse((new StringBuilder("smsto:")).append(((EditText) dialog.findViewById(R.id.editText_phone)).getText().toString().trim()).toString());
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                String s = (new StringBuilder("\u60A8\u597D\uFF01\u624B\u673A\u53F7\u7801\u4E3A: ")).append(AppConfig.getCurrentUser(activity).getPhone()).append(" \u7684\u7528\u6237\u9080\u8BF7\u60A8\u6CE8\u518C\u793A\u4F8B\u5C0F\u533A\u8F6F\u4EF6\uFF0C\u60A8\u7684\u9080\u8BF7\u8BA4\u8BC1\u7801\u4E3A \uFF1A [ ").append(activity.selectedTimes).append(" ]\uFF0C\u8BF7\u5728\u8F6F\u4EF6\u6CE8\u518C\u65F6\u70B9\u51FB\u201C\u8BA4\u8BC1\u7801\u6CE8\u518C\u201D\u4F7F\u7528 \u3002\u5982\u6709\u7591\u95EE\uFF0C\u8BF7\u4E0E\u9080\u8BF7\u4EBA\u8054\u7CFB\uFF01").toString();
                intent.putExtra("sms_body", s);
                activity.startActivity(intent);
                dialog.dismiss();
           }
      }

      final Assiment_mySet activity;
      private final AlertDialog dialog;
 }
