/*
 * Wraps requestLayout on the list in a Runnable, so a layout pass can be scheduled instead of
 * called directly.
 */
package com.calvilin.changefamous.photobackground;

final class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView listView;

    HorizontalListLayoutRunnable(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    @Override
    public final void run() {
        listView.requestLayout();
    }
}
