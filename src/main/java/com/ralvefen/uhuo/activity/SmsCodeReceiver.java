/*
 * Broadcast receiver that rebuilds each incoming SMS from the "pdus" extra. When a message comes
 * from one fixed sender address, it copies a six-character slice of the body into the owner's code
 * field and stops the resend countdown.
 */
package com.ralvefen.uhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

class SmsCodeReceiver extends BroadcastReceiver {
	final RegisterFragment owner;
	SmsCodeReceiver(RegisterFragment owner) {
		this.owner=owner;
	}
	@Override
    public void onReceive(Context context, Intent intent) {    
         // Intents with any other action are ignored.
         if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {    
             StringBuffer sb = new StringBuffer();    
             StringBuffer sbNum = new StringBuffer();    
    
             Bundle bundle = intent.getExtras();    
             if (bundle != null) {    
                 Object[] myOBJpdus = (Object[]) bundle.get("pdus");    
                 SmsMessage[] message = new SmsMessage[myOBJpdus.length];    
                 for (int i = 0; i < myOBJpdus.length; i++) {    
                     message[i] = SmsMessage.createFromPdu((byte[]) myOBJpdus[i]);    
                 }    
    
                 for (SmsMessage currentMessage : message) {    
                     sb.append(currentMessage.getDisplayOriginatingAddress());    
                     sbNum.append(currentMessage.getDisplayMessageBody()) ;  
                     // The sender is matched by exact string equality on the displayed originating
                     // address.
                     if (currentMessage.getDisplayOriginatingAddress().equals("10650000000000")) {
                    	 String mess = currentMessage.getDisplayMessageBody() ;
                    	 int length = mess.length();
                    	 // The code is cut by position from the end of the body: characters
                    	 // length-13 up to length-7, exclusive, which is six characters. For a
                    	 // 40-character body that is indices 27 to 32. A body shorter than 13
                    	 // characters throws.
                    	 owner.codeEdit.setText(mess.substring(length-13, length-7));//获取验证码
                    	 // enableResend cancels the countdown and makes the button clickable
                    	 // again.
                    	 owner.countDownTimer.enableResend();                    
                     }
                 }               
             }               
         }    
     }
}
