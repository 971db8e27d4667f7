/*
 * When the loading dialog closes, this fills the activity's grid with a new adapter over whatever
 * the thumbnails array holds at that moment.
 */
package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;

final class GalleryDismissListener
  implements DialogInterface.OnDismissListener
{
  final ViewCreationActivity activity;

  GalleryDismissListener(ViewCreationActivity paramViewCreationActivity)
  {
    this.activity = paramViewCreationActivity;
  }

  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    this.activity.gridView.setAdapter(new BitmapGalleryAdapter(this.activity, this.activity.getApplicationContext(), this.activity.thumbnails));
  }
}
