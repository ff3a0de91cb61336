/*
 * An image view that listens to its own touches: it moves itself with one finger and grows or
 * shrinks with two. A single mode field, set when a finger goes down and cleared when one lifts,
 * decides how ACTION_MOVE responds. In drag mode it relayouts the view by the finger's offset; in
 * zoom mode it steps the frame by 5 % per pinch change.
 */
package com.rensavel.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 实现了图片的拖动及放大、缩小效果
 */
public class MyTouchImage extends ImageView implements View.OnTouchListener {

	/**
	 * Holds ACTION_NONE, ACTION_DRAG or ACTION_ZOOM, and ACTION_MOVE acts only for the last two.
	 */
	private int mode = 0;// 初始状态
	// 拖拉照片模式
    private static final int ACTION_DRAG = 1;

    // 缩放照片模式
    private static final int ACTION_ZOOM = 2;

	private int savedTop = 0;
	private int savedRight = 0;
	private int savedBottom = 0;

	private int downLeft = 0;
	private int downTop = 0;
	private int downRight = 0;
	private int downBottom = 0;

	/**
	 * Screen coordinates of the first finger at ACTION_DOWN. Raw values are used because the view
	 * moves under the finger, which would shift coordinates relative to the view.
	 */
	private int downRawX = 0;
	private int downRawY = 0;

	/**
	 * The finger spread at the last zoom step; each pinch move is measured against it.
	 */
	private float lastDistance = 0;
	private float currentDistance = 0;

	private static final int ZOOM_IN = 3;
	private static final int ZOOM_OUT = 4;
	
	private static final int ACTION_NONE = 0;

	public MyTouchImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setPadding(0, 0, 0, 0);
		setOnTouchListener(this);
	}

	public MyTouchImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPadding(0, 0, 0, 0);
		setOnTouchListener(this);
	}

	public MyTouchImage(Context context) {
		super(context);
		setPadding(0, 0, 0, 0);
		setOnTouchListener(this);
	}

	private void saveInitialFrame() {
		// A savedBottom of 0 means nothing has been captured yet, so later touches keep the first
		// frame.
		if (this.savedBottom == 0) {
			this.savedRight = this.getRight();
			this.savedTop = this.getTop();
			this.savedBottom = this.getBottom();
		}
	}

	private void refreshFrame() {
		saveInitialFrame();
	}

	private void restoreFrame() {
		this.layout(0, this.savedTop, this.savedRight, this.savedBottom);
	}

	private static float getFingerDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// The distance between pointers 0 and 1: an offset of 30 by 40 px gives 50.
		return (float) Math.sqrt(x * x + y * y);
	}

	private void zoomByStep(int action) {
		if (action == MyTouchImage.ZOOM_IN) {
			// Each step moves every edge by 5 % of the current size, truncated. A 200 px wide view
			// gains 10 px per side and ends 220 px wide.
			this
					.setFrame(this.getLeft() - (int) (this.getWidth() * 0.05F),
							this.getTop() - (int) (this.getHeight() * 0.05F),
							this.getRight() + (int) (this.getWidth() * 0.05F),
							this.getBottom()
									+ (int) (this.getHeight() * 0.05F));

		} else if (action == MyTouchImage.ZOOM_OUT) {
			this
					.setFrame(this.getLeft() + (int) (this.getWidth() * 0.05F),
							this.getTop() + (int) (this.getHeight() * 0.05F),
							this.getRight() - (int) (this.getWidth() * 0.05F),
							this.getBottom()
									- (int) (this.getHeight() * 0.05F));
		}
	}

	private void recordTouchDown(MotionEvent event) {
		this.downRawX = (int) event.getRawX();
		this.downRawY = (int) event.getRawY();
		this.downLeft = getLeft();
		this.downTop = getTop();
		this.downRight = getRight();
		this.downBottom = getBottom();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
		// for any finger.
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			saveInitialFrame();
			// 设置初始点位置
			downRawX = (int) motionEvent.getRawX();
			downRawY = (int) motionEvent.getRawY();
			downLeft = getLeft();
			downTop = getTop();
			downRight = getRight();
			downBottom = getBottom();
			mode = MyTouchImage.ACTION_DRAG;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either of two fingers ends zooming without resuming the drag; dragging needs
			// a new ACTION_DOWN.
			mode = MyTouchImage.ACTION_NONE;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			mode = MyTouchImage.ACTION_ZOOM;
			// A spread of 30 px or less keeps the previous lastDistance, which is 0 before any
			// pinch.
			if (MyTouchImage.getFingerDistance(motionEvent) > 30F) {
				lastDistance = MyTouchImage.getFingerDistance(motionEvent);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (MyTouchImage.ACTION_DRAG == mode) {

				// 拖动变化
				int left = downLeft
						+ (int) motionEvent.getRawX() - downRawX;
				int top = downTop
						+ (int) motionEvent.getRawY() - downRawY;
				int right = downRight
						+ (int) motionEvent.getRawX() - downRawX;
				int bottom = downBottom
						+ (int) motionEvent.getRawY() - downRawY;
				this.layout(left, top, right, bottom);

			} else if (MyTouchImage.ACTION_ZOOM == mode) {

				// 获取结束距离点
				this.currentDistance = MyTouchImage
						.getFingerDistance(motionEvent);
				// The 5 px dead band stops jitter from zooming. lastDistance moves on only when a
				// step is taken, so each further 5 px of spread, however slow, gives one more step.
				if (this.currentDistance > 30F) {
					float offset = this.currentDistance - this.lastDistance;
					if (offset > 5F) {
						this.zoomByStep(MyTouchImage.ZOOM_IN);
					} else if (offset < -5F) {
						this.zoomByStep(MyTouchImage.ZOOM_OUT);
					}
					if (Math.abs(offset) > 5F) {
						this.lastDistance = this.currentDistance;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			mode = MyTouchImage.ACTION_NONE;
			break;

		default:
			break;
		}
		// Returning true consumes every event, so the later moves and ups of the gesture keep
		// arriving.
		return true;
	}

}
