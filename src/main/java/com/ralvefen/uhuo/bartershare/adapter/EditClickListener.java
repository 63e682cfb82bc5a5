/*
 * Opens the publish screen in edit mode for the issue on the tapped row.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.bartershare.activity.BS_bartershare_publish;

import java.io.Serializable;

class EditClickListener implements View.OnClickListener
{
	final IssueManageAdapter adapter;
	
	EditClickListener(IssueManageAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {
		// Stores the tapped position in the adapter's shared field.
		adapter.position = (Integer) v.getTag();
		Intent intent = new Intent(adapter.context,BS_bartershare_publish.class);
		// The extras carry the edit-mode flag 5 and the issue itself; the list item must be
		// Serializable or the cast throws ClassCastException.
		intent.putExtra("bs_edit",5);
		intent.putExtra("bs_editbean", (Serializable)adapter.issues.get(adapter.position));
		adapter.context.startActivity(intent);
		
	}
}
