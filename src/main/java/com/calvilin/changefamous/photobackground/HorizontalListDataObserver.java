/*
 * Relays adapter changes to the HorizontalListView: both callbacks reset the view, clear any
 * pressed state, then invalidate and request layout; onChanged also marks the data as changed,
 * while onInvalidated calls resetLayout instead.
 */
package com.calvilin.changefamous.photobackground;

import android.database.DataSetObserver;

final class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    @Override
    public final void onChanged() {
        listView.markDataChanged();
        listView.reset();
        listView.clearPressedState();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        listView.reset();
        listView.clearPressedState();
        listView.resetLayout();
        listView.invalidate();
        listView.requestLayout();
    }
}
