package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动开关：点击切换开、关两种状态，并通知OnWiperChangedListener
 */
public class WiperSwitch extends View {

	private boolean checked;
	private OnWiperChangedListener listener;
	private Drawable onBackground;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public WiperSwitch(Context context) {
		super(context);
	}

	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WiperSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (56 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		float radius = h / 2f;
		rect.set(0, 0, w, h);
		// The track: the set background when on, if there is one, else green; grey when off.
		if (checked && onBackground != null) {
			onBackground.setBounds(0, 0, w, h);
			onBackground.draw(canvas);
		} else {
			paint.setColor(checked ? Color.rgb(0x43, 0xA0, 0x47) : Color.rgb(0xBD, 0xBD, 0xBD));
			canvas.drawRoundRect(rect, radius, radius, paint);
		}
		// The knob sits at the right end when on and at the left end when off.
		paint.setColor(Color.WHITE);
		float cx = checked ? w - radius : radius;
		canvas.drawCircle(cx, radius, radius - 3, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			checked = !checked;
			invalidate();
			// Only a user's tap reports the change; setChecked does not.
			if (listener != null) {
				listener.onStateChanged(this, checked);
			}
		}
		return true;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public boolean getChecked() {
		return checked;
	}

	public void setOnChangedListener(OnWiperChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * The drawable shown as the track while the switch is on.
	 */
	public void setBgResource(int resId) {
		onBackground = getResources().getDrawable(resId);
		invalidate();
	}
}
