/*
 * Worker that lists the app's image folder on external storage and decodes each listed file into
 * the activity's thumbnails array. It then dismisses the progress dialog. It writes the activity
 * fields savedFile, thumbnailNames and thumbnails from this worker thread. View changes and toasts
 * go through runOnUiThread. Dismissing the dialog is what lets the activity go on to build its
 * grid.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ImageLoadRunnable
  implements Runnable
{
  final ViewCreationActivity activity;
  private final ProgressDialog dialog;

  ImageLoadRunnable(ViewCreationActivity paramViewCreationActivity, ProgressDialog paramProgressDialog)
  {
    this.activity = paramViewCreationActivity;
    this.dialog = paramProgressDialog;
  }

  public final void run()
  {
    try
    {
      int i = 0;
      File localFile = Environment.getExternalStorageDirectory();
      // The leading slash does no harm: File joins it to the storage root as a child path.
      this.activity.savedFile = new File(localFile, "/Famous Photo Background");
      // The folder is created only when missing; if creation fails the toast runs on the UI thread
      // and the dialog closes on the empty grid.
      if ((!this.activity.savedFile.exists()) && (!this.activity.savedFile.mkdirs()))
      {
        Log.d("", "Can't create directory to save image.");
        this.activity.runOnUiThread(new Runnable()
        {
          public final void run()
          {
            Toast.makeText(ImageLoadRunnable.this.activity.getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();
          }
        });
        this.dialog.dismiss();
      }
      else
      {
        // Checked again because the earlier test short-circuits. Reaching this branch means the
        // folder already existed or mkdirs just created it.
        if (this.activity.savedFile.exists())
        {
          this.activity.thumbnailNames = this.activity.savedFile.list();
          if (this.activity.thumbnailNames.length > 0)
          {
            // One slot per listed name. A file that cannot be decoded leaves a null slot, since
            // decodeFile returns null then.
            this.activity.thumbnails = new Bitmap[this.activity.thumbnailNames.length];
            for (; i < this.activity.thumbnailNames.length; i++)
            {
              BitmapFactory.Options localOptions = new BitmapFactory.Options();
              // A sample size of 1 decodes at full resolution; the grid adapter scales each bitmap
              // down later.
              localOptions.inSampleSize = 1;
              this.activity.thumbnails[i] = BitmapFactory.decodeFile(this.activity.savedFile.getPath() + "/" + this.activity.thumbnailNames[i], localOptions);
            }
          }
          else
          {
            // An empty array, not null, so the adapter built on dismiss has zero items while the
            // empty-folder text is shown.
            this.activity.thumbnails = new Bitmap[0];
            this.activity.runOnUiThread(new Runnable()
            {
              public final void run()
              {
                ImageLoadRunnable.this.activity.noStickersTextView.setVisibility(View.VISIBLE);
              }
            });
          }
        }
        // Holds the dialog open for a further second after loading before it is dismissed.
        Thread.sleep(1000L);
        this.dialog.dismiss();
      }
    }
    catch (Exception localException)
    {
      // e.g. a listing that fails: the dialog still closes, on what thumbnails already holds.
      this.dialog.dismiss();
    }
  }
}
