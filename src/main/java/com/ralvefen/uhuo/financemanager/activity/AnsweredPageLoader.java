/*
 * Background task that fetches one page of the current user's posts in state 3. It sends the user
 * id, the page number and that state, and hands the parsed MyCollect and Post results to the
 * fragment's handler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.MyCollect;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class AnsweredPageLoader implements Runnable
{
	final AnsweredFragment fragment;
	private final int page;
	
	AnsweredPageLoader(AnsweredFragment fragment, int page)
	{
		this.fragment=fragment;
		this.page=page;
	}
	
	@Override
	public void run() {
		// 已回答(3)
		ExperRequestSender request = new ExperRequestSender();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", AppConfig.getCurrentUser(fragment.getActivity()).getUserid());
		// page is fixed when the loader is built, so a later change to currentPage does not alter
		// this request.
		map.put("currpage", page);
		map.put("post_state", "3");
		request.sendMoreArrayMessage(fragment.handler, "post_my_post", map, new Class[] { MyCollect.class, Post.class }, 0);
	}
}
