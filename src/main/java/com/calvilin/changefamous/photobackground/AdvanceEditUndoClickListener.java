/*
 * Works on the activity's current drawView, read at each click rather than stored.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

/**
 * Undoes the last stroke and redraws the view.
 */
final class AdvanceEditUndoClickListener implements View.OnClickListener {
    final AdvanceEditActivity activity;

    AdvanceEditUndoClickListener(AdvanceEditActivity advanceeditactivity) {
        activity = advanceeditactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawView.undo();
        // Without this the undone stroke stays visible until another redraw.
        activity.drawView.invalidate();
    }
}
