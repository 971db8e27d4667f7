/*
 * Lets the user erase parts of a photo by dragging a finger over it, with a magnifying lens and
 * undo/redo. The photo from CutPhotoActivity is copied into drawLayer when the view gets its size.
 * Each gesture builds currentPath, and every draw strokes all of paths onto drawLayer through
 * erasePaint before showing the layer. Finished strokes move between paths and redoPaths on undo
 * and redo, which rebuild drawLayer from the photo.
 */
package com.calvilin.changefamous.photobackground;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class Draw extends View {

	/**
	 * Strokes in drawing order. The last entry is always currentPath: the constructor adds it,
	 * ACTION_UP appends a fresh one, and undo and redo only touch entries before it, so the list
	 * is never empty.
	 */
	public ArrayList<Path> paths = new ArrayList<Path>();

	int strokeAlpha = 0;
	 /**
	  * Bound to drawLayer. onSizeChanged, undo and redo rebind it, and onDraw and ACTION_UP stroke
	  * into it, so strokes land on the layer, not on screen.
	  */
	 Canvas canvas;
	private float lastX;
	private float lastY;

	/**
	 * Static, so every Draw instance shares it; it is replaced on each size change.
	 */
	static Bitmap drawLayer;
	int viewWidth, viewHeight;
	Paint erasePaint;
	Path currentPath;

	BitmapShader shader;
	Paint shaderPaint;

	Matrix matrix;

	Boolean isDrawing = false;

	public ArrayList<Path> redoPaths = new ArrayList<Path>();

	static Bitmap photo;
	int photoWidth, photoHeight;

	public Draw(Context c, AttributeSet attrs) {

		super(c, attrs);
		Log.v("Panel", ">>>>>>");
		setFocusable(true);
		currentPath = new Path();
		erasePaint = new Paint();
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setColor(android.R.color.transparent);
		erasePaint.setStyle(Paint.Style.STROKE);
		erasePaint.setStrokeWidth(30f);
		// With DST_IN, each pixel of drawLayer under the stroke is scaled by the stroke's alpha.
		// This is why strokes remove layer content instead of painting colour.
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		erasePaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));
		erasePaint.setAntiAlias(true);
		paths.add(currentPath);
		strokeAlpha = 50;

	}

	public final void redo() {
		if (redoPaths.size() > 0) {
			// Rebuild from scratch: the layer is cleared and the photo painted to restore erased
			// areas, then every remaining path is replayed in order.
			// It goes back before the empty path that the next gesture fills.
			paths.add(Math.max(0, paths.size() - 1), redoPaths.remove(redoPaths.size() - 1));
			canvas = new Canvas();
			canvas.setBitmap(drawLayer);
			drawLayer.eraseColor(Color.TRANSPARENT);
			canvas.drawBitmap(photo, 0, 0, null);
			Iterator<Path> iter = paths.iterator();
			while (iter.hasNext()) {
				canvas.drawPath(iter.next(), erasePaint);
			}
			invalidate();
		} else {
			Log.i("undo", "Redo elsecondition");
		}
	}

	public final void undo() {
		// Requiring more than one entry keeps the empty current path from being moved to
		// redoPaths.
		if (paths.size() > 1) {
			// Moves the newest stroke, the entry before the empty current path, to redoPaths and
			// rebuilds drawLayer the same way as redo().
			redoPaths.add(paths.remove(paths.size() - 2));
			canvas = new Canvas();
			canvas.setBitmap(drawLayer);
			drawLayer.eraseColor(Color.TRANSPARENT);
			canvas.drawBitmap(photo, 0, 0, null);
			Iterator<Path> iter = paths.iterator();
			while (iter.hasNext()) {
				canvas.drawPath(iter.next(), erasePaint);
			}
			invalidate();
		} else {
			Log.i("undo", "Undo elsecondition");
		}
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {

		// This uses this.canvas (the drawLayer canvas), not the parameter. Replaying every path
		// each frame, including the unfinished currentPath, is what makes a stroke in progress
		// appear.
		for (Iterator<Path> it = paths.iterator(); it.hasNext();)
			this.canvas.drawPath(it.next(), erasePaint);

		Rect rect = new Rect();
		// The layer is drawn 1:1 at the origin, so touch coordinates in view pixels are also layer
		// pixels.
		rect.set(0, 0, photoWidth, photoHeight);
		canvas.drawBitmap(drawLayer, null, rect, new Paint());

		// Average of the view's own X and Y scale. At 1 or below, the lens sits in a corner; above
		// 1, it follows the finger.
		float scale = (getScaleX() + getScaleY()) / 2;

		Bitmap circle = BitmapFactory.decodeResource(getResources(), R.drawable.circle);
		Bitmap circle1 = BitmapFactory.decodeResource(getResources(), R.drawable.circle1);
		Bitmap lens = Bitmap.createScaledBitmap(circle, 200, 200, false);
		Bitmap lens1 = Bitmap.createScaledBitmap(circle1, 200, 200, false);

		if (isDrawing) {
			if (scale <= 1) {
				shader = new BitmapShader(drawLayer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

				shaderPaint = new Paint();
				shaderPaint.setShader(shader);

				matrix = new Matrix();
				matrix.reset();
				// A touch in the left half puts the lens in the bottom-right corner; otherwise,
				// including touchX of 0, it goes top-left, away from the finger.
				if (touchX > 0 && touchX < viewWidth / 2) {
					matrix.postScale(1.5f, 1.5f, touchX, touchY);
					// Scaling by 1.5 about the touch point keeps it fixed, and the translate moves
					// it to the lens centre. For a 1080x1920 view and a touch at (300,400), the
					// shift is (680,1420), landing on (980,1820).
					matrix.postTranslate(-(touchX - (viewWidth - 100)), -(touchY - (viewHeight - 100)));

					shaderPaint.getShader().setLocalMatrix(matrix);

					canvas.drawBitmap(lens, viewWidth - 200, viewHeight - 200, shaderPaint);
					canvas.drawCircle(viewWidth - 100, viewHeight - 100, 100, shaderPaint);
					canvas.drawBitmap(lens1, viewWidth - 200, viewHeight - 200, shaderPaint);

				} else {
					matrix.postScale(1.5f, 1.5f, touchX, touchY);
					matrix.postTranslate(-(touchX - 100), -(touchY - 100));

					shaderPaint.getShader().setLocalMatrix(matrix);
					canvas.drawBitmap(lens, 0, 0, shaderPaint);
					canvas.drawCircle(100, 100, 100, shaderPaint);
					canvas.drawBitmap(lens1, 0, 0, shaderPaint);
				}
				canvas.save();
			} else {
				shader = new BitmapShader(drawLayer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				shaderPaint = new Paint();
				shaderPaint.setShader(shader);
				matrix = new Matrix();
				matrix.reset();
				// No translate, so the 1.5x view is centred on the finger itself.
				matrix.postScale(1.5f, 1.5f, touchX, touchY);
				shaderPaint.getShader().setLocalMatrix(matrix);
				canvas.drawBitmap(lens, touchX - 100, touchY - 100, shaderPaint);
				canvas.drawCircle(touchX, touchY, 100, shaderPaint);
				canvas.drawBitmap(lens1, touchX - 100, touchY - 100, shaderPaint);
			}

		}
		super.onDraw(canvas);
	}

	@Override
	public void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);

		this.viewWidth = width;
		this.viewHeight = height;

		photo = CutPhotoActivity.photoBitmap;
		// Sized to the photo, not the view, then filled with the photo. A later size change
		// rebuilds it from the photo, and onDraw replays paths onto it.
		drawLayer = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);

		canvas = new Canvas();
		canvas.setBitmap(drawLayer);
		canvas.drawBitmap(photo, 0, 0, null);

		this.photoWidth = photo.getWidth();
		this.photoHeight = photo.getHeight();

	}

	int touchX = 0;
	int touchY = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		touchX = (int) event.getX();
		touchY = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = touchX;
			float y = touchY;
			currentPath.reset();
			currentPath.moveTo(x, y);
			lastX = x;
			lastY = y;
			invalidate();
			isDrawing = true;
			// Returning true claims the gesture, so MOVE and UP events keep arriving.
			return true;

		case MotionEvent.ACTION_MOVE:
			x = touchX;
			y = touchY;

			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);

			// Moves under 4 pixels on both axes are skipped. From (10,10) to (20,10), the curve
			// uses (10,10) as control and ends at the midpoint (15,10), which smooths the line.
			if (dx >= 4 || dy >= 4) {

				currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
				lastX = x;
				lastY = y;
			}

			invalidate();
			isDrawing = true;
			break;
		case MotionEvent.ACTION_UP:
			// Extends to the last accepted point, since the curve stops at a midpoint.
			currentPath.lineTo(lastX, lastY);
			canvas.drawPath(currentPath, erasePaint);
			currentPath = new Path();
			// Appending the fresh path keeps the finished one in paths and the current path last.
			paths.add(currentPath);
			// A new stroke ends what redo can bring back.
			redoPaths.clear();
			invalidate();
			isDrawing = false;
			break;
		default:
			return false;
		}

		invalidate();

		return false;
	}
}
