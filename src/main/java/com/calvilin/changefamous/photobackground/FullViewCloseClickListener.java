/*
 * Finishes the full-view photo activity on click, closing the screen; unlike the start-screen
 * listener it leaves isActive unchanged.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class FullViewCloseClickListener implements View.OnClickListener {
    final FullViewPhotoActivity activity;

    FullViewCloseClickListener(FullViewPhotoActivity fullviewphotoactivity) {
        activity = fullviewphotoactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
