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
      File localFile1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
      File localFile2 = new File(localFile1, "/Stickers");
      if ((localFile2.exists()) || (localFile2.mkdirs()))
      {
        // The name comes from current millis, e.g. Photo_123456.png; two saves in the same
        // millisecond share one name.
        String str1 = "Photo_" + System.currentTimeMillis() + ".png";
        this.parent.activity.savedFilePath = (localFile2.getPath() + File.separator + str1);
        File localFile3 = new File(this.parent.activity.savedFilePath);
        try
        {
          if (!localFile3.exists())
            localFile3.createNewFile();
          FileOutputStream localFileOutputStream = new FileOutputStream(localFile3);
          // PNG is lossless, so the quality value 100 is ignored.
          this.parent.activity.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, localFileOutputStream);
          localFileOutputStream.flush();
          localFileOutputStream.close();
          Thread.sleep(1000L);
          this.dialog.dismiss();
          return;
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
          fail("Can't save image.");
          return;
        }
      }
      // Reached only when the folder neither exists nor could be created.
      Log.d("", "Can't create directory to save image.");
      fail("Can't create directory to save image.");
      return;
    }
    catch (Exception localException1)
    {
      localException1.toString();
    }
  }

  /** Says why the save failed, on the UI thread that toasts need, and closes the dialog. */
  private void fail(final String message)
  {
    this.parent.activity.runOnUiThread(new Runnable()
    {
      public final void run()
      {
        Toast.makeText(SaveBitmapRunnable.this.parent.activity.getApplicationContext(), message, 1).show();
        SaveBitmapRunnable.this.dialog.setOnDismissListener(null);
        SaveBitmapRunnable.this.dialog.dismiss();
      }
    });
  }
}
