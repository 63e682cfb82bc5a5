/*
 * Click listener with an empty body; attaching it takes taps on a view without any action.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener{
	
	final BS_bartershare_info activity;

	EmptyClickListener(BS_bartershare_info activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		
	}
}
