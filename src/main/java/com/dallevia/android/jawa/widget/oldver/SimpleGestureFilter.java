package com.dallevia.android.jawa.widget.oldver;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener
{
	/**
	 * Has no methods. onFling casts the listener to oldcalActivity, so with any other
	 * implementation swipes do nothing.
	 */
	public interface SimpleGestureListener {
	}

	// 2 = dynamic mode
	public final int mode = 2;
	public final boolean running = true;
	public boolean tapIndicator = false;

	public final Activity context;
	public final GestureDetector detector;
	public final SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl)
	{

		this.context = context;
		this.detector = new GestureDetector(context, this);
		this.listener = sgl;
	}

	@Override
	public boolean onDoubleTap(MotionEvent arg) {

		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg)
	{
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent arg)
	{
		// Always true, since mode is fixed at 2.
		if(this.mode == 2)
		{	// re-dispatch the tap to the activity with an unlikely action code
			// The action is overwritten on the event object itself.
			arg.setAction(-13);
			this.context.dispatchTouchEvent(arg);
		}

		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg) {
		this.tapIndicator = true;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Distances are in pixels and velocity in pixels per second. A fling 150 px left at 300
		// px/s with 40 px vertical drift calls onSwipe(3).
		final int SWIPE_MAX_OFF_PATH = 250;
		final int SWIPE_THRESHOLD_VELOCITY = 200;
		final int SWIPE_MIN_DISTANCE = 120;
		// Any exception, such as a null e1 or a failed cast, is absorbed, and the fling reports
		// false.
		try {

			float diffAbs = Math.abs(e1.getY() - e2.getY());
			float diff = e1.getX() - e2.getX();

			if (diffAbs > SWIPE_MAX_OFF_PATH)
				return false;

			// Left swipe
			if(diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				((oldcalActivity) this.listener).onSwipe(3);
				// Right swipe
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				((oldcalActivity) this.listener).onSwipe(4);
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

			}

		}
		catch (Exception e) {

		}
		return false;
	}

}
