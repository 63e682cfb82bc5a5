/*
 * Opens FM_QuestionsAndAnswers for the tapped row, passing the adapter's post at that position as
 * a Serializable extra named ExperPostInfo.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ExpertItemClickListener implements AdapterView.OnItemClickListener
{
	final FM_ExpertMain activity;

	ExpertItemClickListener(FM_ExpertMain activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, FM_QuestionsAndAnswers.class);
		// position indexes the adapter's post list directly, so that list must match the rows the
		// view shows.
		intent.putExtra("ExperPostInfo", (Serializable)activity.postAdapter.getPosts().get(position));
		activity.startActivity(intent);
	}
}
