package com.ralvefen.uhuo.bartershare.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

/**
 * Handles the close reply. On "true" it shows a toast, removes the issue that its row closed
 * and redraws. Other results do nothing, and a missing result throws.
 */
class CloseHandler extends Handler
{
	final IssueManageAdapter adapter;
	Object issue;
	
	CloseHandler(IssueManageAdapter adapter)
	{
		this.adapter=adapter;
	}
	
	public void handleMessage(Message msg) 
	{
		if(msg.what==1)
        {
     	   Map map=(Map) msg.obj;;//将messagr类型转换成map，为什么转换，因为下面要从转换后的map中取数据
     	   String state=(String) map.get("result");
     	   if(state.equals("true"))
     	   {
     		   Toast.makeText(adapter.context, "关帖成功",Toast.LENGTH_SHORT ).show();
     		   adapter.issues.remove(issue);
     		   adapter.notifyDataSetChanged();
     	   }
        }
		
	};
}
