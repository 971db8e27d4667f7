/*
 * Launches the camera to take a photo written to PTS.jpg at the root of external storage. It
 * stores that Uri on the board activity, then closes the dialog it belongs to.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

final class CameraCaptureListener
  implements View.OnClickListener
{
  final BoardActivity activity;
  private final Dialog dialog;

  CameraCaptureListener(BoardActivity paramBoardActivity, Dialog paramDialog)
  {
    this.activity = paramBoardActivity;
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri localUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "PTS.jpg"));
    localIntent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
    this.activity.imageUri = localUri;
    // Request code 2 marks this capture when its result comes back to the board activity.
    this.activity.startActivityForResult(localIntent, 2);
    this.dialog.dismiss();
  }
}
