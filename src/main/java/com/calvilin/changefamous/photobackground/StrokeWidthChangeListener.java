/*
 * Seek bar listener for AdvanceEditActivity that sets the erasePaint stroke width on drawView from
 * the bar's progress. On each change it then restarts the path list and copies what drawView
 * currently shows into Draw.photo.
 */
package com.calvilin.changefamous.photobackground;

import android.graphics.Bitmap;
import android.widget.SeekBar;

final class StrokeWidthChangeListener implements SeekBar.OnSeekBarChangeListener
{
    final AdvanceEditActivity activity;

    StrokeWidthChangeListener(AdvanceEditActivity advanceeditactivity)
    {
        activity = advanceeditactivity;
    }

    /**
     * Every change clears the recorded paths, but for the empty one the next stroke fills, and
     * replaces Draw.photo with a snapshot of the view.
     */
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // A width of 0 is bumped back up to 2
        if(i == 0)
        {
            // setProgress(2) calls this listener again with 2, which runs the else branch, so for
            // 0 the clear and the snapshot both happen twice.
            activity.strokeSeekBar.setProgress(2);
            activity.drawView.erasePaint.setStrokeWidth(2F);
            activity.drawView.paths.clear();
            activity.drawView.paths.add(activity.drawView.currentPath);
            // Caching is switched on only around getDrawingCache, which renders the view's current
            // look into the bitmap used for Draw.photo.
            activity.drawView.setDrawingCacheEnabled(true);
            Draw.photo = Bitmap.createBitmap(activity.drawView.getDrawingCache());
            activity.drawView.setDrawingCacheEnabled(false);
            activity.drawView.invalidate();
        } else
        {
            // Any other value is used directly; for example, a progress of 15 gives a stroke width
            // of 15 pixels.
            activity.drawView.erasePaint.setStrokeWidth(i);
            activity.drawView.paths.clear();
            activity.drawView.paths.add(activity.drawView.currentPath);
            activity.drawView.setDrawingCacheEnabled(true);
            Draw.photo = Bitmap.createBitmap(activity.drawView.getDrawingCache());
            activity.drawView.setDrawingCacheEnabled(false);
            activity.drawView.invalidate();
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
