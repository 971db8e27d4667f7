package com.calvilin.changefamous.photobackground;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger, and scales and turns it with two, through the
 * view's own translation, scale and rotation.
 */
final class StickerTouchListener implements View.OnTouchListener {

	/** Fingers down at the last event, or 0 after one lifted so the next move only records. */
	private int pointers;
	/** Screen position of the first finger at the last event. */
	private float lastX, lastY;
	/** Direction and length from the first finger to the second at the last event. */
	private final Vector2D lastSpan = new Vector2D();
	private float lastLength;

	/**
	 * Applies the change since the last event; positions are taken in screen axes, since the
	 * view's own ones move, scale and turn with it.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int count = event.getPointerCount();
		Vector2D span = new Vector2D();
		if (count > 1) {
			float[] v = {event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)};
			// An event the parent has mapped into the view's own axes is off its screen position:
			// maps it back. One sent straight to the view is taken as it is.
			if (event.getX() != event.getRawX() || event.getY() != event.getRawY())
				view.getMatrix().mapVectors(v);
			span.set(v[0], v[1]);
		}
		float length = span.length();
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == pointers) {
			if (count == 1) {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
			} else if (length > 0 && lastLength > 0) {
				view.setScaleX(view.getScaleX() * length / lastLength);
				view.setScaleY(view.getScaleY() * length / lastLength);
				// Normalizes both vectors; wraps the turn into -180..180, e.g. 270 becomes -90.
				float angle = Vector2D.angleBetween(lastSpan, span);
				view.setRotation(view.getRotation() + angle - 360 * Math.round(angle / 360));
			}
		}
		pointers = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : count;
		lastX = event.getRawX();
		lastY = event.getRawY();
		lastSpan.set(span);
		lastLength = length;
		return true;
	}
}
