/*
 * Undoes a cut in progress by clearing the outline held by the static drawView, redrawing it empty
 * and hiding the static bitmapLayout; the stored activity is never read.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class CutPhotoResetClickListener implements View.OnClickListener {
    final CutPhotoActivity activity;

    CutPhotoResetClickListener(CutPhotoActivity cutphotoactivity) {
        activity = cutphotoactivity;
    }

    @Override
    public final void onClick(View view) {
        CutPhotoActivity.drawView.clearPath();
        CutPhotoActivity.drawView.invalidate();
        CutPhotoActivity.bitmapLayout.setVisibility(View.INVISIBLE);
    }
}
