/*
 * Shows the collect reply as a toast on the thread that owns this handler; one instance is shared
 * by every row of an IssueGridAdapter.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class CollectHandler extends Handler
{
	
	final IssueGridAdapter adapter;
	
	CollectHandler(IssueGridAdapter adapter)
	{
		this.adapter=adapter;
	}
	
	public void handleMessage(Message msg) 
	{
		if(msg.what==1)
        {
     	   Map map=(Map) msg.obj;;//将messagr类型转换成map，为什么转换，因为下面要从转换后的map中取数据
     	   // A missing result throws NullPointerException; any string other than "true" counts as
     	   // failure.
     	   String state=(String) map.get("result");
     	   if(state.equals("true"))
     	   {
     		   Toast.makeText(adapter.context, "收藏成功",Toast.LENGTH_SHORT ).show();
     	   }
     	   else
     	   {
     		   Toast.makeText(adapter.context, "收藏失败", Toast.LENGTH_SHORT ).show();
     	   }
        }
		
	};
}
