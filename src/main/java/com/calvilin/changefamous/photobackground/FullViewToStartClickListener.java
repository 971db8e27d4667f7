/*
 * Leaves the full-view photo screen for the tap-to-start screen: clears the static
 * FullViewPhotoActivity.isActive flag first, then starts the new screen and finishes this one.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class FullViewToStartClickListener implements View.OnClickListener {
    final FullViewPhotoActivity activity;

    FullViewToStartClickListener(FullViewPhotoActivity fullviewphotoactivity) {
        activity = fullviewphotoactivity;
    }

    @Override
    public final void onClick(View view) {
        FullViewPhotoActivity.isActive = false;
        activity.startActivity(new Intent(activity, TapToStartActivity.class));
        activity.finish();
    }
}
