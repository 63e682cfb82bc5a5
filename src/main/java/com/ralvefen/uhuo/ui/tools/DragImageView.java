/*
 * Moves, pinch-zooms and twists an ImageView by rewriting its own layout frame. onTouchEvent
 * drives dragMode: one finger starts a drag, and a second finger starts a zoom and records the
 * start angle. Moves then either shift the frame or rescale it, and lifting the second finger may
 * start ImageRestoreTask and RotateBackTask. setScale decides whether the frame covers the screen
 * on each axis, and those canMove flags gate dragging. A shrink that leaves both axes uncovered
 * sets needsRestore, which also turns on rotation. Callers supply the screen height through
 * setScreen_H and the pager through setmFlingGallery.
 */
package com.ralvefen.uhuo.ui.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DragImageView extends ImageView {

	Activity activity;
	private MyViewPager viewPager;

	private int imageWidth, imageHeight;
	private int maxWidth, maxHeight, minWidth, minHeight;
	private int frameTop, frameRight, frameBottom, frameLeft;
	private int screenWidth, screenHeight;

	private int downOffsetX, downOffsetY;
	private int lastRawX, lastRawY;

	private float startDistance, currentDistance, scaleFactor;

	private boolean canMoveVertical = false;
	private boolean canMoveHorizontal = false;
	private DragMode dragMode = DragMode.NONE;
	
	Matrix matrix = new Matrix();	
	/**
	 * -1 marks the frame as not yet recorded; onLayout fills these fields once.
	 */
	int originalTop=-1, originalRight=-1, originalBottom=-1, originalLeft=-1;
	float startAngle = 0;
    float rotationDelta = 0;
    /**
     * rotationDelta and rotateForward describe the shortest turn back to a multiple of 90 degrees,
     * as computed in rotateBy.
     */
    boolean rotateForward = true;
	
	/**
	 * Set by setScale when a shrink leaves the frame inside the screen on both axes, and cleared
	 * by restoreImage.
	 */
	private boolean needsRestore = false;
	private ImageRestoreTask restoreTask;
	
	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
	}

    @SuppressLint("NewApi")
	private void rotateBy(float angle) {

		// For toRotation 150, 150 % 90 = 60, so rotationDelta is 30 with rotateForward true. For
		// 100, the remainder 10 gives 10 with rotateForward false. Java's % keeps the sign, so -10
		// gives -10, and the final check turns it into 10.
		float toRotation = this.getRotation()+angle;
        this.setRotation(toRotation);
        System.out.println("toRotation--"+toRotation);

        //		这里旋转角可能会大于360
        //count rotation different from the nearest 90 + number degree of turn to lazy rotate back
        if (toRotation % 90 < 45) {
            rotationDelta = toRotation % 90;
            rotateForward = false;
        } else {
            rotationDelta = 90 - toRotation % 90;
            rotateForward = true;
        }

        if(rotationDelta < 0){
        	rotationDelta = -rotationDelta;
        }
	}
	


	private void layoutTo(int left, int top, int right, int bottom) {
		layout(left, top, right, bottom);
	}

    private float angleOf(MotionEvent ev) {

        // Needs two pointers; it returns the angle of the line from pointer 1 to pointer 0, in
        // degrees between -180 and 180.
        double radians = Math.atan2(ev.getY(0)-ev.getY(1), ev.getX(0)-ev.getX(1));
        float angle = (float)Math.toDegrees(radians);
        return angle;
    }
	
	/**
	 * 没有超出屏幕尺寸时，缩小到原图片尺寸释放双指
	 */
	public void restoreImage(){
		// The task is given the current frame as its start. needsRestore is cleared right after
		// launch, so the next pointer-up does not start another restore.
		restoreTask = new ImageRestoreTask(this, screenWidth,
				getWidth(), getHeight());
		restoreTask.setStartFrame(getLeft(), getTop(), getRight(),
				getBottom());
		restoreTask.execute();

		needsRestore = false;
	}

	void startDrag(MotionEvent event) {
		dragMode = DragMode.DRAG;
		lastRawX = (int) event.getRawX();
		lastRawY = (int) event.getRawY();
		downOffsetX = (int) event.getX();
		// downOffsetX is measured within the view, while downOffsetY is raw screen y minus the top
		// edge. moveImage subtracts these from the last raw position to place the frame.
		downOffsetY = lastRawY - getTop();
	}

	void startZoom(MotionEvent event) {
		// A zoom starts only with exactly two pointers down.
		if (event.getPointerCount() == 2) {
			dragMode = DragMode.ZOOM;
			startDistance = spacingOf(event);
		}
	}

	void moveImage(MotionEvent event) {

		if (dragMode == DragMode.DRAG) {
			// The frame is built from the raw position stored at the previous event, and lastRaw
			// is updated at the end, so each layout trails the finger by one event.
			int left = lastRawX - downOffsetX;
			int right = lastRawX + getWidth() - downOffsetX;
			int top = lastRawY - downOffsetY;
			int bottom = lastRawY - downOffsetY + getHeight();

			if (canMoveHorizontal) {
				// Edges are pinned so the image keeps covering the screen. For example, with width
				// 1500 and screen width 1080, a left of 50 becomes 0 (right 1500), and a right of
				// 1000 becomes 1080 (left -420).
				if (left >= 0) {
					left = 0;
					right = getWidth();
				}
				if (right <= screenWidth) {
					left = screenWidth - getWidth();
					right = screenWidth;
				}
			} else {
				// An axis that cannot move keeps its current edges.
				left = getLeft();
				right = getRight();
			}

			if (canMoveVertical) {
				if (top >= 0) {
					top = 0;
					bottom = getHeight();
				}
				if (bottom <= screenHeight) {
					top = screenHeight - getHeight();
					bottom = screenHeight;
				}

			} else {
				top = getTop();
				bottom = getBottom();
			}

			if (canMoveHorizontal || canMoveVertical) {
				layoutTo(left, top, right, bottom);
			}

			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();

		} else if (dragMode == DragMode.ZOOM) {
			currentDistance = spacingOf(event);
			// Changes of 5 px or less are ignored. Otherwise the ratio is applied and
			// startDistance becomes the new base, so each step scales relative to the last; for
			// example, 200 to 220 gives 1.1.
			if (Math.abs(currentDistance - startDistance) > 5) {
				scaleFactor = currentDistance / startDistance;
				setScale(scaleFactor);
				startDistance = currentDistance;
			}
		}
	}

	float spacingOf(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
				super.onLayout(changed, left, top, right, bottom);


		// Only the first layout frame is captured.
		if (originalTop == -1) {
			originalTop = top;
			originalLeft = left;
			originalBottom = bottom;
			originalRight = right;
		}		
	}	
	


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Masking the action lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match for the second
		// finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if(viewPager!=null){
				// Keeps the pager from taking over the drag until the finger lifts.
				viewPager.setTouchIntercept(false);
			}
			startDrag(event);
			break;
		case MotionEvent.ACTION_UP:
			if(viewPager!=null){
				viewPager.setTouchIntercept(true);
			}
			dragMode = DragMode.NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startAngle = angleOf(event);
			startZoom(event);
			break;

		case MotionEvent.ACTION_MOVE:
			if (needsRestore) {
                // Rotation follows the twist only after a shrink has set needsRestore.
                rotateBy(angleOf(event) - startAngle);

			}
			moveImage(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			dragMode = DragMode.NONE;
            if (needsRestore) {
                restoreImage();
            }
            if (rotationDelta != 0) {
                System.out.println("moveRotation--" + rotationDelta);
                new RotateBackTask(this).execute();
            }

			break;
		}

		// Returning true keeps the whole gesture coming to this view.
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// The bitmap must be non-null. The zoom limits are three times and half of its pixel size.
		imageWidth = bm.getWidth();
		imageHeight = bm.getHeight();
		maxWidth = imageWidth * 3;
		maxHeight = imageHeight * 3;
		minWidth = imageWidth / 2;
		minHeight = imageHeight / 2;
	}

	void setScale(float scale) {

		// Each side moves by a quarter of the size change. For example, width 1000 at scale 1.1
		// gives dX 25, so the frame widens by 50.
		int dX = (int) (getWidth() * Math.abs((1 - scale))) / 4;
		int dY = (int) (getHeight() * Math.abs((1 - scale))) / 4;

		// Growth continues while the current width is at most maxWidth, and shrinking continues
		// while it is at least minWidth.
		if (scale > 1 && getWidth() <= maxWidth) {
			frameLeft = getLeft() - dX;
			frameTop = getTop() - dY;
			frameRight = getRight() + dX;
			frameBottom = getBottom() + dY;
			setFrame(frameLeft, frameTop, frameRight, frameBottom);

			// 确定能不能够移动
			if (frameTop <= 0 && frameBottom >= screenHeight) {
				this.canMoveVertical = true;
			} else {
				this.canMoveVertical = false;
			}

			if (frameLeft <= 0 && frameRight >= screenWidth) {
				this.canMoveHorizontal = true;
			} else {
				this.canMoveHorizontal = false;
			}

		} else if (scale < 1 && getWidth() >= minWidth) {
			frameLeft = getLeft() + dX;
			frameTop = getTop() + dY;
			frameRight = getRight() - dX;
			frameBottom = getBottom() - dY;

			// If shrinking would open a gap at the top, the top is pinned to 0 and the bottom
			// takes both shrink amounts. If that lifts the bottom above the screen bottom, it is
			// pinned too and vertical dragging stops.
			if (this.canMoveVertical && frameTop > 0) {
				frameTop = 0;
				frameBottom = getBottom() - dY * 2;
				if (frameBottom < screenHeight) {
					frameBottom = screenHeight;
					canMoveVertical = false;// 到顶
				}
			}

			if (this.canMoveVertical && frameBottom < screenHeight) {
				frameBottom = screenHeight;
				frameTop = getTop() + dY * 2;
				if (frameTop > 0) {
					frameTop = 0;
					canMoveVertical = false;// 到底
				}
			}

			// Horizontal pinning mirrors the vertical case, with left and right.
			if (this.canMoveHorizontal && frameLeft >= 0) {
				frameLeft = 0;
				frameRight = getRight() - dX * 2;
				if (frameRight <= screenWidth) {
					frameRight = screenWidth;
					canMoveHorizontal = false;// 到右边
				}
			}

			if (this.canMoveHorizontal && frameRight <= screenWidth) {
				frameRight = screenWidth;
				frameLeft = getLeft() + dX * 2;
				if (frameLeft >= 0) {
					frameLeft = 0;
					canMoveHorizontal = false;// 到左边
				}
			}

			// This marks the image as smaller than the screen on both axes, which enables rotation
			// and a restore on the next pointer-up.
			if (this.canMoveHorizontal == false
					&& this.canMoveVertical == false) {
				needsRestore = true;
				setFrame(frameLeft, frameTop, frameRight, frameBottom);
			} else {
				setFrame(frameLeft, frameTop, frameRight, frameBottom);
			}

		}
	}
	

	public void setScreen_H(int Screen_H) {
		this.screenHeight = Screen_H;
	}

	public void setScreen_W(int Screen_W) {
		this.screenWidth = Screen_W;
	}

	public void setmActivity(Activity mActivity) {
		this.activity = mActivity;
	}

	public void setmFlingGallery(MyViewPager mFlingGallery) {
		this.viewPager = mFlingGallery;
	}

}
