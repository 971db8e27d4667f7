package com.calvilin.changefamous.photobackground;

import android.view.View;

/**
 * Leaves the app the way Back does on the exit screen.
 */
final class YesClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    YesClickListener(Exit_Activity exit_activity) {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
