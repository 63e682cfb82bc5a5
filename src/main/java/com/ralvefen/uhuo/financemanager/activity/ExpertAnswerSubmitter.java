/*
 * Background task that builds an ExperAnswer for the activity's current post from the text in
 * answerText, the logged-in user's name and the current time. It fills the remaining fields with
 * fixed values and sends the answer, with the reply routed to loadHandler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.ExperAnswer;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.util.AppConfig;

class ExpertAnswerSubmitter implements Runnable
{
	final FM_QuestionsAndAnswers activity;

	ExpertAnswerSubmitter(FM_QuestionsAndAnswers activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		// 发送专家回答
		ExperRequestSender request = new ExperRequestSender();
		ExperAnswer ans = new ExperAnswer();
		ans.setPost_id(activity.post.getPost_id());
		ans.setTypeid("1");
		ans.setR_id("2");
		ans.setRe_ip("192.168.110.110");
		ans.setRe_state("1");
		// The reply time is taken when the task runs on its thread, not when the task object was
		// created.
		ans.setRe_time(TimeUtils.formatFullDateTime(System.currentTimeMillis()));
		ans.setReply(activity.answerText.getText().toString());
		ans.setResponser(AppConfig.getCurrentUser(activity).getUname());
		ans.setSub_id("1");
		request.sendExperAnswer(activity.loadHandler, ans,"post_expert_answer", "topost_expert_answer");
	}
}
