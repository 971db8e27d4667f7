/*
 * Opens the tap-to-start screen from the exit screen; FLAG_ACTIVITY_CLEAR_TOP closes any
 * activities above an existing tap-to-start screen in the task, and the exit activity itself is
 * not finished here.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class ExitToStartClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    ExitToStartClickListener(Exit_Activity exit_activity) {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), TapToStartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
