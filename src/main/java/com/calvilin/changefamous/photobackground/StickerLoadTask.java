/*
 * Fills the grid activity's stickersDir, stickerNames and stickerBitmaps from the Stickers folder
 * under the public DCIM directory, creating that folder first when it is absent. Bitmaps are
 * decoded in the order File.list() returns names, so stickerBitmaps[i] always belongs to
 * stickerNames[i]. An empty folder leaves a zero-length array and makes noStickersTextView visible
 * on the UI thread; any exception ends the run with the fields as far as it got.
 */
package com.calvilin.changefamous.photobackground;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Loads sticker bitmaps on a worker thread, with no progress dialog.
 */
final class StickerLoadTask implements Runnable
{
	final StickersGridViewActivity activity;

	StickerLoadTask(StickersGridViewActivity stickersgridviewactivity)
	{
		activity = stickersgridviewactivity;
	}

	public final void run()
	{
		try
		{
			// Decodes every file in DCIM/Stickers into the activity's bitmap array
			File externalCameraStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			activity.stickersDir = new File(externalCameraStorageDirectory,"/"+"Stickers");
			// Short-circuit order matters: mkdirs() runs only when the folder is missing, and this
			// branch is taken only when that creation fails.
			if(!activity.stickersDir.exists() && !activity.stickersDir.mkdirs())
			{
				Log.d("", "Can't create directory to save image.");
				Toast.makeText(activity.getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();
			}
			else
			{
				if(activity.stickersDir.exists())
				{
					activity.stickerNames = activity.stickersDir.list();
					int i;
					if(activity.stickerNames.length > 0)
					{
						activity.stickerBitmaps = new Bitmap[activity.stickerNames.length];
						for(i = 0;i < activity.stickerNames.length; i++)
						{
							BitmapFactory.Options options = new BitmapFactory.Options();
							// A sample size of 1 decodes each sticker at its full stored
							// resolution, with no downscaling.
							options.inSampleSize = 1;
							activity.stickerBitmaps[i] = BitmapFactory.decodeFile(activity.stickersDir.getPath()+"/"+activity.stickerNames[i], options);
						}
					}
					else
					{
						activity.stickerBitmaps = new Bitmap[0];
						// The text view is a UI element, so its visibility change is posted to the
						// UI thread instead of being made from this worker.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.noStickersTextView.setVisibility(View.VISIBLE);
							}
						});
					}
				}
			}
		}
		catch(Exception e){}
	}
}
