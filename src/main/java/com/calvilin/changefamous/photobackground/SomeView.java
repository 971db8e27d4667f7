/*
 * Lets the user trace a closed outline with a finger over MainActivity.selectedBitmap, drawn as a
 * white dashed line, with a magnifier lens while a finger is down. onTouch appends each touch
 * point to the static pathPoints list. It closes the loop by re-adding startPoint when the finger
 * comes back near it, or when the finger lifts after enough points. It then stops recording and
 * makes CutPhotoActivity.bitmapLayout visible. onDraw rebuilds the path from pathPoints on every
 * redraw, so the list is the only path state, and clearPath empties it to start over.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SomeView extends View implements View.OnTouchListener{

	/**
	 * Static and recreated by each constructor, so the most recently constructed SomeView decides
	 * which list every reader of this field sees.
	 */
	public static List<Point> pathPoints;
	private Paint pathPaint;
	int stepSize = 2;
	boolean isDrawing=true;
	Point startPoint = null, endPoint=null;
	boolean hasStart = false;
	/**
	 * Read once at construction, so MainActivity.selectedBitmap must already be set when the view
	 * is created; later changes to that field are not picked up.
	 */
	Bitmap baseBitmap=MainActivity.selectedBitmap;
	Context context;
	BitmapShader shader;
	Paint shaderPaint;
	Matrix matrix;
	Boolean touchDown=false;
	int touchX=0, touchY=0;
	public SomeView(Context context) {
		super(context);
		this.context=context;
		setFocusable(true);
		setFocusableInTouchMode(true);

		pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setPathEffect(new DashPathEffect(new float[] { 10f, 10f }, 0));
		pathPaint.setStrokeWidth(3.0f);
		pathPaint.setColor(0xFFFFFFFF);
		this.setOnTouchListener(this);
		pathPoints = new ArrayList<Point>();
		hasStart = false;
		
	}
	public SomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setFocusable(true);
		setFocusableInTouchMode(true);

		pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setPathEffect(new DashPathEffect(new float[] { 10f, 10f }, 0));
		pathPaint.setStrokeWidth(3.0f);
		pathPaint.setColor(0xFFFFFFFF);
		this.setOnTouchListener(this);
		pathPoints = new ArrayList<Point>();
		hasStart = false;
	}


	/**
	 * startPoint is not cleared here, but with hasStart false the next recorded touch replaces it.
	 */
	public final void clearPath() {
		pathPoints.clear();
		pathPaint.setColor(0xFFFFFFFF);
		pathPaint.setStyle(Paint.Style.STROKE);
		hasStart = false;
		isDrawing=true;
		invalidate();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDraw(Canvas canvas) {
		baseBitmap=Bitmap.createScaledBitmap(baseBitmap, baseBitmap.getWidth(), baseBitmap.getHeight(), false);
		canvas.drawBitmap(baseBitmap, 0, 0, null);
		Path path = new Path();
		boolean first = true;
		// Only even indices are visited, each paired with the following point as a quadratic
		// curve. With five points p0..p4 the path is moveTo p0, quadTo(p2, p3), then lineTo p4
		// because index 4 is the last, so p1 is never used.
		for (int i = 0; i < pathPoints.size(); i += 2) {
			Point point = pathPoints.get(i);
			if (first) {
				first = false;
				path.moveTo(point.x, point.y);
			} else if (i < pathPoints.size() - 1) {
				Point next = pathPoints.get(i + 1);
				path.quadTo(point.x, point.y, next.x, next.y);
			} else {
				endPoint = pathPoints.get(i);
				path.lineTo(point.x, point.y);
			}
		}
		canvas.drawPath(path, pathPaint);

		// The lens samples this copy, which has the path drawn over the bitmap, so the trace shows
		// inside the magnifier.
		Bitmap sample = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas sampleCanvas = new Canvas(sample);
		sampleCanvas.drawBitmap(baseBitmap, 0, 0, null);
		sampleCanvas.drawPath(path, pathPaint);
		
		Bitmap circle = BitmapFactory.decodeResource(getResources(), R.drawable.circle);
		Bitmap circle1 = BitmapFactory.decodeResource(getResources(), R.drawable.circle1);
		
		
		circle = Bitmap.createScaledBitmap(circle, 200, 200, false);
		
		circle1 = Bitmap.createScaledBitmap(circle1, 200, 200, false);
		
		if(touchDown)
		{
			shader = new BitmapShader(sample, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			
			shaderPaint = new Paint();
			shaderPaint.setShader(shader);
			matrix = new Matrix();
		
			matrix.reset();
			// Touches in the left half, excluding x = 0, put the lens in the bottom-right corner
			// at 1.5x; all other touches put it in the top-left corner at 1.2x.
			if(touchX>0 && touchX<baseBitmap.getWidth()/2)
			{
				// Scaling about the touch point keeps that point fixed, and the translation then
				// moves it to the lens centre at (width-100, height-100). For a 1000x800 bitmap
				// and a touch at (200, 300), the shift is (700, 400).
				matrix.postScale(1.5f, 1.5f, touchX, touchY);
				matrix.postTranslate(-(touchX-(baseBitmap.getWidth()-100)), -(touchY-(baseBitmap.getHeight()-100)));
				shaderPaint.getShader().setLocalMatrix(matrix);
				canvas.drawBitmap(circle, baseBitmap.getWidth()-200, baseBitmap.getHeight()-200, shaderPaint);
				canvas.drawCircle(baseBitmap.getWidth()-100, baseBitmap.getHeight()-100, 100, shaderPaint);
				canvas.drawBitmap(circle1, baseBitmap.getWidth()-200, baseBitmap.getHeight()-200, shaderPaint);
			}
			else
			{
				matrix.postScale(1.2f, 1.2f, touchX, touchY);
				matrix.postTranslate(-(touchX-100), -(touchY-100));
				shaderPaint.getShader().setLocalMatrix(matrix);
				canvas.drawBitmap(circle, 0, 0, shaderPaint);
				canvas.drawCircle(100, 100, 100, shaderPaint);
				canvas.drawBitmap(circle1, 0, 0, shaderPaint);
			}
			
			
			canvas.save();
		}
		
	
	}
	/**
	 * Bounds are strict, so only offsets from -2 to 2 on each axis count, and nothing counts as
	 * near until at least 10 points are recorded. From (100, 100), the point (102, 99) is near but
	 * (103, 100) is not.
	 */
	private static boolean isNearStart(Point refPoint, Point checkPoint) {
        if(checkPoint.x > refPoint.x - 3 && checkPoint.x < refPoint.x + 3 &&
                        checkPoint.y > refPoint.y - 3 && checkPoint.y < refPoint.y + 3 && pathPoints.size() >= 10)
                return true;

        return false;
	}
	
	@Override
    public boolean onTouch(View v, MotionEvent event) {

		boolean used = false;
        Point p = new Point();

        p.x = (int) event.getX();
        p.y = (int) event.getY();
        touchX=(int)event.getX();
        touchY=(int)event.getY();
        // Once the loop is closed isDrawing is false, so later touches only move the magnifier and
        // add no points.
        if(isDrawing)
        {
	        if(!hasStart)
	            pathPoints.add(p);
	        else 
	        	if(isNearStart(startPoint, p))
		        {
	        		pathPoints.add(startPoint);
	                isDrawing=false;
	                CutPhotoActivity.bitmapLayout.setVisibility(VISIBLE);
	               
	                
	            }
	            else {
	                pathPoints.add(p);
	                
	            }
	        if(!hasStart) {
	            startPoint = p;
	            hasStart = true;
	        }
        }
        // The recording above runs for every action, including down and up, so the lifted position
        // is already in pathPoints when the check below runs.
        this.invalidate();
        
        if(event.getAction()==MotionEvent.ACTION_UP)
        {
        	Log.d("Action up*******~~~~~~~>>>>", "called");
        	 endPoint=p;
        	if(isDrawing)
        	{
        		// A lift with more than 12 points that is not near the start closes the outline
        		// automatically by joining it back to startPoint.
        		if(pathPoints.size()>12 && !isNearStart(startPoint, endPoint))
        		{
			           isDrawing=false;
	                   pathPoints.add(startPoint);
	                   CutPhotoActivity.bitmapLayout.setVisibility(VISIBLE);
        		}
        	}
        }
            

        // invalidate only schedules a redraw, so onDraw still sees the touchDown value set just
        // after it. Actions other than down, move and up return false and leave touchDown
        // unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	this.invalidate();
            	touchDown=true;
                used = true;
                break;
            case MotionEvent.ACTION_MOVE:
            	this.invalidate();
            	touchDown=true;
            	used = true;
            	break;
            case MotionEvent.ACTION_UP:
            	this.invalidate();
            	touchDown=false;
            	used = true;
            	break;
        }

        return used;
    }
	
}
