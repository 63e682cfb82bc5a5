/*
 * A list footer that switches among four looks by status code: hidden, tap to load more, loading
 * with a spinner, and network error with a retry button. The same click listener serves both a tap
 * on the footer and a tap on the retry button, because the setOnClickListener override keeps it in
 * a field that FootViewClickListener forwards retry taps to.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class FootView extends LinearLayout {
	 private TextView statusText;
	 private ProgressBar progressBar;
	 private Button retryButton;	 
	 private int status;
	 /**
	  * Read by FootViewClickListener; while it is null, retry taps do nothing.
	  */
	 OnClickListener clickListener;
	 
	private Context context;
	public FootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}
	 private void initViews(){
	    	LayoutInflater inflater = LayoutInflater.from(context);
	    	inflater.inflate( R.layout.foot_view, this, true);
	    	progressBar=(ProgressBar) findViewById(R.id.footer_loading);
	    	statusText=(TextView) findViewById(R.id.footview_text);
	    	retryButton=(Button) findViewById(R.id.footview_button);
	    	retryButton.setOnClickListener(new FootViewClickListener(this));
	    	// Every footer starts in the tap to load more state.
	    	setStatus(1);
	    }
	    
	    public int getStatus(){
	    	return status;
	    }
	    
		@Override
		public void setOnClickListener(OnClickListener l) {
			clickListener=l;
			super.setOnClickListener(clickListener);
		}
	    
	    /**
	     * Status values other than 0 to 3 are stored but leave every view as it was.
	     */
	    public void setStatus(int status){
	    	this.status=status;
	    	switch(status){
	    		case 1: // idle, tap to load more
	    			progressBar.setVisibility(View.GONE);
	    			retryButton.setVisibility(View.GONE);
	    			statusText.setVisibility(View.VISIBLE);
	    			statusText.setText("点击加载更多");
	    			setVisibility(View.VISIBLE);
	    			break;
	    		case 2: // loading
	    			progressBar.setVisibility(View.VISIBLE);
	    			retryButton.setVisibility(View.GONE);
	    			statusText.setVisibility(View.VISIBLE);
	    			statusText.setText("正在加载...");
	    			setVisibility(View.VISIBLE);
	    			break;
	    		case 0: // hidden
	    			setVisibility(View.GONE);
	    			break;
	    		case 3: // network error, show retry button
	    			progressBar.setVisibility(View.GONE);
	    			retryButton.setVisibility(View.VISIBLE);
	    			statusText.setVisibility(View.VISIBLE);
	    			statusText.setText("网络连接有问题");
	    			setVisibility(View.VISIBLE);
	    			break;
	    	}
	    }
}
