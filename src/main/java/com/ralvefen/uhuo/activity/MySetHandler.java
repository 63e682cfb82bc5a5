/*
 * Turns the replies to the invite request into state and toasts. The what codes -1 and 256 reset
 * selectedTimes to 0. A what of 1 carries a map whose result entry chooses between the success
 * toast and the failure toast.
 */
package com.ralvefen.uhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class MySetHandler extends Handler {

      MySetHandler(Assiment_mySet activity) {
           this.activity = activity;
      }

      public void handleMessage(Message message) {
           super.handleMessage(message);
           switch (message.what) {
           case -1: 
                // With selectedTimes at 0, MySetSendSmsListener refuses to send the code until a
                // new request succeeds.
                activity.selectedTimes = 0;
                Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25 \uFF01", Toast.LENGTH_SHORT).show();
                break;

           case 256: 
                activity.selectedTimes = 0;
                break;

           case 1: 
                Map map = (Map) message.obj;
                if (map.get("result").equals("true")) {
                     Toast.makeText(activity, "\u8BA4\u8BC1\u7801\u63D0\u4EA4\u6210\u529F \uFF01", Toast.LENGTH_SHORT).show();
                } else {
                     Toast.makeText(activity, "\u8BA4\u8BC1\u7801\u63D0\u4EA4\u5931\u8D25 \uFF01", Toast.LENGTH_SHORT).show();
                }
                break;
      }
     }

      final Assiment_mySet activity;
 }
