/*
 * Starts sharing the full-view photo by showing an indeterminate wait dialog that cannot be
 * cancelled, then running ShareImageTask on a new thread, which writes the image and dismisses the
 * dialog.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.view.View;

final class FullViewShareClickListener implements View.OnClickListener {
    final FullViewPhotoActivity activity;

    FullViewShareClickListener(FullViewPhotoActivity fullviewphotoactivity) {
        activity = fullviewphotoactivity;
    }

    @Override
    public final void onClick(View view) {
        ProgressDialog progressdialog = ProgressDialog.show(activity, "", activity.getString(R.string.plzwait_famous), true);
        progressdialog.setCancelable(false);
        (new Thread(new ShareImageTask(this, progressdialog))).start();
    }

}
