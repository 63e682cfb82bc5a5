/*
 * Serves the 105 face drawables to a grid in array order, one fixed-size ImageView per cell. Each
 * cell's tag is the "[n]" text for that face, with n worked out from the cell's position. getItem
 * and getItemId both give the drawable id. The array is also exposed statically.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;

/**
 * Grid of the faces that comments can carry. Each cell shows one face and holds as its tag the
 * code "[n]" that stands for it in comment text; the item id is the face's drawable.
 */
public class FaceAdapter extends BaseAdapter {

	// Index i of this list is the face of code [i] for codes up to 65, of [i+1] for 66 to 101
	// and of [i+2] above 102, as the screens' face-text parsers shift codes onto it.
	private static final int[] faceResIds = {
			R.drawable.face_0, R.drawable.face_1, R.drawable.face_2, R.drawable.face_3, R.drawable.face_4, R.drawable.face_5,
			R.drawable.face_6, R.drawable.face_7, R.drawable.face_8, R.drawable.face_9, R.drawable.face_10, R.drawable.face_11,
			R.drawable.face_12, R.drawable.face_13, R.drawable.face_14, R.drawable.face_15, R.drawable.face_16, R.drawable.face_17,
			R.drawable.face_18, R.drawable.face_19, R.drawable.face_20, R.drawable.face_21, R.drawable.face_22, R.drawable.face_23,
			R.drawable.face_24, R.drawable.face_25, R.drawable.face_26, R.drawable.face_27, R.drawable.face_28, R.drawable.face_29,
			R.drawable.face_30, R.drawable.face_31, R.drawable.face_32, R.drawable.face_33, R.drawable.face_34, R.drawable.face_35,
			R.drawable.face_36, R.drawable.face_37, R.drawable.face_38, R.drawable.face_39, R.drawable.face_40, R.drawable.face_41,
			R.drawable.face_42, R.drawable.face_43, R.drawable.face_44, R.drawable.face_45, R.drawable.face_46, R.drawable.face_47,
			R.drawable.face_48, R.drawable.face_49, R.drawable.face_50, R.drawable.face_51, R.drawable.face_52, R.drawable.face_53,
			R.drawable.face_54, R.drawable.face_55, R.drawable.face_56, R.drawable.face_57, R.drawable.face_58, R.drawable.face_59,
			R.drawable.face_60, R.drawable.face_61, R.drawable.face_62, R.drawable.face_63, R.drawable.face_64, R.drawable.face_65,
			R.drawable.face_66, R.drawable.face_67, R.drawable.face_68, R.drawable.face_69, R.drawable.face_70, R.drawable.face_71,
			R.drawable.face_72, R.drawable.face_73, R.drawable.face_74, R.drawable.face_75, R.drawable.face_76, R.drawable.face_77,
			R.drawable.face_78, R.drawable.face_79, R.drawable.face_80, R.drawable.face_81, R.drawable.face_82, R.drawable.face_83,
			R.drawable.face_84, R.drawable.face_85, R.drawable.face_86, R.drawable.face_87, R.drawable.face_88, R.drawable.face_89,
			R.drawable.face_90, R.drawable.face_91, R.drawable.face_92, R.drawable.face_93, R.drawable.face_94, R.drawable.face_95,
			R.drawable.face_96, R.drawable.face_97, R.drawable.face_98, R.drawable.face_99, R.drawable.face_100, R.drawable.face_101,
			R.drawable.face_102, R.drawable.face_103, R.drawable.face_104
	};

	/**
	 * Used only to build new cells and to read the screen density.
	 */
	private Context context;

	public FaceAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the array itself, not a copy, so a caller that writes to it changes what every
	 * adapter shows.
	 */
	public static int[] getFaceResIds() {
		return faceResIds;
	}

	@Override
	public int getCount() {
		return faceResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return Integer.valueOf(faceResIds[position]);
	}

	@Override
	public long getItemId(int position) {
		// The drawable resource id widened to long, so an item click hands the listener the face's
		// drawable directly.
		return faceResIds[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView faceView;
		// Reuses a recycled cell when the grid offers one; only new cells need their size set.
		if (convertView == null) {
			faceView = new ImageView(context);
			// 32 dp in pixels: at density 2.0 this is 64, so each new cell is 64 by 64 px.
			int size = (int) (32 * context.getResources().getDisplayMetrics().density);
			// AbsListView params because the cell's parent is a grid, which expects that type.
			faceView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		} else {
			faceView = (ImageView) convertView;
		}
		faceView.setImageResource(faceResIds[position]);
		// Positions 0 to 64 keep their number, 65 to 100 add one and 101 to 104 add two. Position
		// 64 gives [64], 65 gives [66], 100 gives [101], 101 gives [103] and 104 gives [106], so
		// no cell carries [65] or [102].
		int code = position < 65 ? position : (position < 101 ? position + 1 : position + 2);
		// Set on every call, recycled or new, since a recycled cell still carries the tag of its
		// last position.
		faceView.setTag("[" + code + "]");
		return faceView;
	}
}
