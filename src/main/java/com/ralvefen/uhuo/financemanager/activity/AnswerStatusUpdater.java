/*
 * Background task that asks the server for one post's details and replies. It sends the post id
 * held by FM_AnswerInfo and a fixed post state of 2, and the parsed PostDetail and ReplyInfo
 * results are delivered to that activity's handler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.PostDetail;
import com.ralvefen.uhuo.bean.beanFinancial.ReplyInfo;
import com.ralvefen.uhuo.request.ExperRequestSender;

import java.util.HashMap;
import java.util.Map;

class AnswerStatusUpdater implements Runnable
{
	final FM_AnswerInfo answerInfo;

	AnswerStatusUpdater(FM_AnswerInfo answerInfo)
	{
		this.answerInfo = answerInfo;
	}

	@Override
	public void run()
	{
		ExperRequestSender request = new ExperRequestSender();
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("post_id", answerInfo.postId);
		map.put("post_state", "2");
		request.sendTwoArrayMessage(answerInfo.handler, "post_detail", map, new Class[]{PostDetail.class,ReplyInfo.class}, 0);
	}
}
