/*
 * Turns gestures from the list's GestureDetector into HorizontalListView actions. Down and fling
 * go straight to the view, scroll moves it by the drag distance, and tap and long press are mapped
 * to the child under the finger and reported with its adapter position. Item callbacks are skipped
 * while touchBlocked is set.
 */
package com.calvilin.changefamous.photobackground;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent) {
        return listView.onDown(motionevent);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(velocityX);
    }

    @Override
    public final void onLongPress(MotionEvent motionevent) {
        listView.clearPressedState();
        // A negative index means no visible child lies under the touch point.
        int i = listView.getChildIndex((int) motionevent.getX(), (int) motionevent.getY());
        if (i >= 0 && !listView.touchBlocked) {
            View view = listView.getChildAt(i);
            AdapterView.OnItemLongClickListener onitemlongclicklistener = listView.getOnItemLongClickListener();
            if (onitemlongclicklistener != null) {
                // The child index plus firstVisiblePosition gives the adapter position, e.g. child
                // 2 while item 10 is first visible is item 12.
                int j = i + listView.firstVisiblePosition;
                if (onitemlongclicklistener.onItemLongClick(listView, view, j, listView.adapter.getItemId(j))) {
                    // Haptic feedback fires only when the listener reports that it consumed the
                    // long press.
                    listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        listView.setScrolling(true);
        listView.setCurrentScrollState(HorizontalListScrollState.SCROLL_STATE_TOUCH_SCROLL);
        listView.clearPressedState();
        // The offset gets the truncated distance and applyScrollDistance the rounded one, e.g.
        // distanceX=2.6 adds 2 but applies 3.
        listView.scrollOffset = listView.scrollOffset + (int) distanceX;
        listView.applyScrollDistance(Math.round(distanceX));
        listView.requestLayout();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
        listView.clearPressedState();
        AdapterView.OnItemClickListener onitemclicklistener = listView.getOnItemClickListener();
        int i = listView.getChildIndex((int) motionevent.getX(), (int) motionevent.getY());
        if (i >= 0 && !listView.touchBlocked) {
            View view = listView.getChildAt(i);
            int j = i + listView.firstVisiblePosition;
            if (onitemclicklistener != null) {
                onitemclicklistener.onItemClick(listView, view, j, listView.adapter.getItemId(j));
                return true;
            }
        }
        // Reached when no item was hit or no item listener is set; the view's own click listener
        // is called then, yet the method still returns false.
        if (listView.clickListener != null && !listView.touchBlocked)
            listView.clickListener.onClick(listView);
        return false;
    }
}
