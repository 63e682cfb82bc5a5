/*
 * Opens FM_financeManagerInfo for the tapped row, passing the subtype adapter's item at that
 * position as a Serializable extra named subtype.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class FinanceItemClickListener implements AdapterView.OnItemClickListener
{
	final FM_FinanceManager activity;

	FinanceItemClickListener(FM_FinanceManager activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		Intent intent = new Intent(activity, FM_financeManagerInfo.class);
		// The position must index the adapter's items list, which is the list the rows were built
		// from.
		intent.putExtra("subtype", (Serializable)activity.subTypeAdapter.getItems().get(position));
		activity.startActivity(intent);
	}
}
