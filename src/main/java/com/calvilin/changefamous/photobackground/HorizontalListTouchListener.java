/*
 * Forwards every touch on the attached view to the list's gestureDetector and reports the event as
 * consumed exactly when the detector handled it.
 */
package com.calvilin.changefamous.photobackground;

import android.view.MotionEvent;
import android.view.View;

final class HorizontalListTouchListener implements View.OnTouchListener {
    final HorizontalListView listView;

    HorizontalListTouchListener(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return listView.gestureDetector.onTouchEvent(motionevent);
    }
}
