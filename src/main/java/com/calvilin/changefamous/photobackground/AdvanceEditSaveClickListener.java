/*
 * Handles the save button. It snapshots the drawing view into the activity's savedBitmap, shows a
 * modal progress dialog, and starts a background save thread. Closing that dialog decides what
 * happens next.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

final class AdvanceEditSaveClickListener
  implements View.OnClickListener
{
  final AdvanceEditActivity activity;

  AdvanceEditSaveClickListener(AdvanceEditActivity paramAdvanceEditActivity)
  {
    this.activity = paramAdvanceEditActivity;
  }

  public final void onClick(View paramView)
  {
    // Caching is on only around the snapshot, so getDrawingCache returns the view's current
    // rendering.
    this.activity.drawView.setDrawingCacheEnabled(true);
    this.activity.savedBitmap = Bitmap.createBitmap(this.activity.drawView.getDrawingCache());
    this.activity.drawView.setDrawingCacheEnabled(false);
    ProgressDialog localProgressDialog = ProgressDialog.show(this.activity, "", this.activity.getString(R.string.save_image__famous), true);
    // The dialog cannot be cancelled, so the user cannot close it before the save thread does.
    localProgressDialog.setCancelable(false);
    new Thread(new SaveBitmapRunnable(this, localProgressDialog)).start();
    // Dismissing the progress dialog after a save leads into the rating and ad flow.
    localProgressDialog.setOnDismissListener(new AdvanceEditSaveDismissListener(this));
  }
}
