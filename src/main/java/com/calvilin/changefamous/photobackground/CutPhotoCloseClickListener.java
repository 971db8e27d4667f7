/*
 * Finishes the cut-photo activity it was built with whenever its view is clicked, closing that
 * screen without producing a cut image.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class CutPhotoCloseClickListener implements View.OnClickListener {
    final CutPhotoActivity activity;

    CutPhotoCloseClickListener(CutPhotoActivity cutphotoactivity) {
        activity = cutphotoactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
