/*
 * Inserts a tapped face into the comment editor at the cursor. The view's tag text is wrapped in a
 * SpannableString whose whole range carries an ImageSpan of the drawable whose id faceAdapter
 * returns as the item id. The editor shows the image while its text keeps the tag.
 */
package com.zenteren.community.activity;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

 class EmojiItemClickListener implements AdapterView.OnItemClickListener{

	private final CA_communityInfo activity;

	EmojiItemClickListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SpannableString ss = new SpannableString(view.getTag()
				.toString());
		Drawable d = activity.getResources().getDrawable(
				(int) activity.faceAdapter.getItemId(position));
		// Bounds are a fixed 35 by 35 pixels, not scaled by screen density.
		d.setBounds(0, 0, 35, 35);
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
		ss.setSpan(span, 0, view.getTag().toString()
				.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity.commentEditor.getText().insert(
				activity.commentEditor.getSelectionStart(),
				ss);

	}

}
