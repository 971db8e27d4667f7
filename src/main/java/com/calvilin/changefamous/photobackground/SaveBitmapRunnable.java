package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes activity.savedBitmap as a PNG into DCIM/Stickers and dismisses the dialog. On a failure it
 * says so and closes the dialog without its dismiss listener, so the editor stays open.
 */
final class SaveBitmapRunnable
  implements Runnable
{
  final AdvanceEditSaveClickListener parent;
  private final ProgressDialog dialog;

  SaveBitmapRunnable(AdvanceEditSaveClickListener paramSaveClickListener, ProgressDialog paramProgressDialog)
  {
    this.parent = paramSaveClickListener;
    this.dialog = paramProgressDialog;
  }

  public final void run()
  {
    try
    {
      File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
      File stickersDir = new File(dcimDir, "/Stickers");
      if ((stickersDir.exists()) || (stickersDir.mkdirs()))
      {
        // The name comes from current millis, e.g. Photo_123456.png; two saves in the same
        // millisecond share one name.
        String fileName = "Photo_" + System.currentTimeMillis() + ".png";
        this.parent.activity.savedFilePath = (stickersDir.getPath() + File.separator + fileName);
        File file = new File(this.parent.activity.savedFilePath);
        try
        {
          if (!file.exists())
            file.createNewFile();
          FileOutputStream outputStream = new FileOutputStream(file);
          // PNG is lossless, so the quality value 100 is ignored.
          this.parent.activity.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
          outputStream.flush();
          outputStream.close();
          Thread.sleep(1000L);
          this.dialog.dismiss();
          return;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          fail("Can't save image.");
          return;
        }
      }
      // Reached only when the folder neither exists nor could be created.
      Log.d("", "Can't create directory to save image.");
      fail("Can't create directory to save image.");
      return;
    }
    catch (Exception e)
    {
      e.toString();
    }
  }

  /** Says why the save failed, on the UI thread that toasts need, and closes the dialog. */
  private void fail(final String message)
  {
    this.parent.activity.runOnUiThread(new Runnable()
    {
      public final void run()
      {
        Toast.makeText(SaveBitmapRunnable.this.parent.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        SaveBitmapRunnable.this.dialog.setOnDismissListener(null);
        SaveBitmapRunnable.this.dialog.dismiss();
      }
    });
  }
}
