/*
 * Inserts a tapped emoji into the comment editor at the cursor, drawn as an image over its text
 * code.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class EmojiItemClickListener implements OnItemClickListener { // 表情监听事件

	final BS_bartershare_info activity;

	EmojiItemClickListener(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The cell's tag holds the emoji's text code, and the adapter's item id is the drawable
		// resource id. Only the span is visual; the editor text keeps the code, so the code is
		// what gets submitted.
		String emojiString = view.getTag().toString();
		SpannableString faceString = new SpannableString(emojiString);
		Drawable drawable = activity.getResources().getDrawable(
				(int) activity.faceAdapter.getItemId(position));
		// Bounds are 35 by 35 pixels. The span covers the whole code, for example 0 to 4 for a
		// four-character tag. Exclusive ends keep text typed next to the emoji outside the image.
		drawable.setBounds(0, 0, 35, 35);
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
		faceString.setSpan(span, 0, emojiString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity.commentEditor.getText().insert(
				activity.commentEditor.getSelectionStart(), faceString);
	}

}
