package com.dallevia.android.jawa.widget.oldver;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener
{
	/**
	 * Told of each swipe (SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT) and double tap.
	 */
	public interface SimpleGestureListener {
		void onSwipe(int direction);
		void onDoubleTap();
	}

	public final static int SWIPE_UP = 1, SWIPE_DOWN = 2, SWIPE_LEFT = 3, SWIPE_RIGHT = 4;

	// 2 = dynamic mode
	public final int mode = 2;
	public final boolean running = true;
	public boolean tapIndicator = false;

	public final Activity context;
	public final GestureDetector detector;
	public final SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener listener)
	{

		this.context = context;
		this.detector = new GestureDetector(context, this);
		this.listener = listener;
	}

	/** Feeds the event to the detector and adjusts its action by the mode, as oldcalActivity does. */
	public void onTouchEvent(MotionEvent event)
	{
		if (!this.running)
			return;
		boolean result = this.detector.onTouchEvent(event);
		if (this.mode == 1)
			event.setAction(MotionEvent.ACTION_CANCEL);
		else if (this.mode == 2) {
			if (event.getAction() == -13)
				event.setAction(MotionEvent.ACTION_UP);
			else if (result)
				event.setAction(MotionEvent.ACTION_CANCEL);
			else if (this.tapIndicator) {
				event.setAction(MotionEvent.ACTION_DOWN);
				this.tapIndicator = false;
			}
		}
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		this.listener.onDoubleTap();
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		// Always true, since mode is fixed at 2.
		if(this.mode == 2)
		{	// re-dispatch the tap to the activity with an unlikely action code
			// The action is overwritten on the event object itself.
			e.setAction(-13);
			this.context.dispatchTouchEvent(e);
		}

		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		this.tapIndicator = true;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Distances are in pixels and velocity in pixels per second. A fling 150 px left at 300
		// px/s with 40 px vertical drift calls onSwipe(3); the same upwards calls onSwipe(1).
		final int SWIPE_MAX_OFF_PATH = 250;
		final int SWIPE_THRESHOLD_VELOCITY = 200;
		final int SWIPE_MIN_DISTANCE = 120;
		// Any exception, such as a null e1, is absorbed, and the fling reports false.
		try {

			float yDistance = Math.abs(e1.getY() - e2.getY());
			float xDiff = e1.getX() - e2.getX();

			// Horizontal swipe: left or right
			if (yDistance <= SWIPE_MAX_OFF_PATH && Math.abs(xDiff) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				this.listener.onSwipe(xDiff > 0 ? SWIPE_LEFT : SWIPE_RIGHT);
			// Vertical swipe: up or down
			else if (Math.abs(xDiff) <= SWIPE_MAX_OFF_PATH && yDistance > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
				this.listener.onSwipe(e1.getY() > e2.getY() ? SWIPE_UP : SWIPE_DOWN);

		}
		catch (Exception e) {

		}
		return false;
	}

}
