package com.calvilin.changefamous.photobackground;

import android.view.View;

/**
 * Clears the drawn outline and redraws the empty view.
 */
final class AdvanceEditClearClickListener implements View.OnClickListener {
    final AdvanceEditActivity activity;

    AdvanceEditClearClickListener(AdvanceEditActivity advanceeditactivity) {
        activity = advanceeditactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawView.clearPath();
        activity.drawView.invalidate();
    }
}
