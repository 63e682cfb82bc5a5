/*
 * Each fragment gets its own PageBean, created in the constructor and returned by getPageBean.
 */
package com.ralvefen.uhuo.app;

import android.support.v4.app.Fragment;

import com.ralvefen.uhuo.bean.PageBean;

public class BaseFragment extends Fragment{
	private PageBean pageBean;

	public PageBean getPageBean() {
		return pageBean;
	}
	
	public BaseFragment(){
		pageBean = new PageBean();
	}
}
