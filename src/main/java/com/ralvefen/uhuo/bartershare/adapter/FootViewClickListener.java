/*
 * Forwards a retry button tap to the footer's own click listener, if one has been set.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.view.View;

class FootViewClickListener implements View.OnClickListener
{
	
	final FootView footView;
	
	FootViewClickListener(FootView footview)
	{
		this.footView=footview;
	}
	
	 public void onClick(View v){
	    	if (footView.clickListener!=null){
	    		footView.clickListener.onClick(v);
	    	}
	}	
}
