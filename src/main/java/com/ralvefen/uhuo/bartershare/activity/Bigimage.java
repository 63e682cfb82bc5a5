package com.ralvefen.uhuo.bartershare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;

/**
 * One chosen photo full screen, with pinch-zoom and drag. Deleting it deletes the file and
 * returns result 3 with "isdel" and "FilePath".
 */
public class Bigimage extends Activity implements View.OnClickListener {
	String filePath;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	// 0 none, 1 drag, 2 zoom
	int mode = 0;
	float oldDist = 1f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bs_bigimage_ui);
		filePath = getIntent().getCharSequenceExtra("filepath").toString();
		ImageView imageView = (ImageView) findViewById(R.id.bs_bigimage);
		imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
		imageView.setImageMatrix(matrix);
		imageView.setOnTouchListener(new BigImageTouchListener(this));
		findViewById(R.id.bs_bigimage_delete).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this).setMessage("确定删除这张图片吗?")
				.setPositiveButton("删除", new DeleteImageClickListener(this))
				.setNegativeButton("取消", null).show();
	}

	// Distance between the first two pointers.
	float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	// Midpoint of the first two pointers.
	void calculateMidPoint(PointF point, MotionEvent event) {
		point.set((event.getX(0) + event.getX(1)) / 2,
				(event.getY(0) + event.getY(1)) / 2);
	}
}
