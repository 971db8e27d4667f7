/*
 * Saves a snapshot of the activity's rootLayout as a timestamped PNG in DCIM/Stickers. onClick
 * takes the snapshot on the UI thread, then a worker thread makes the folder and writes the file
 * while a non-cancelable progress dialog shows. The outcome is posted back to the UI thread, which
 * dismisses the dialog, shows a toast and may open the rate dialog. capture and write are static
 * so StickerShareListener reuses the same snapshot and PNG code.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves what rel_FamousP shows, the cut-out and its border, as a PNG in DCIM/Stickers.
 */
final class StickerSaveListener implements View.OnClickListener
{
	final StickerActivity activity;

	StickerSaveListener(StickerActivity stickeractivity)
	{
		activity = stickeractivity;
	}

	public final void onClick(View view)
	{
		// The snapshot is taken here, before the worker starts, so the worker only handles the
		// bitmap and never touches views.
		final Bitmap sticker = capture(activity);
		final ProgressDialog progressDialog = ProgressDialog.show(activity, "",
				activity.getString(R.string.save_image__famous), true);
		progressDialog.setCancelable(false);
		new Thread(new Runnable()
		{
			public void run()
			{
				File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Stickers");
				// saved is false when the folder can neither be found nor made, or when write
				// fails; the name is Photo_ followed by the millisecond clock, so each save gets a
				// new file.
				final boolean saved = (dir.exists() || dir.mkdirs()) && write(sticker, new File(dir, "Photo_" + System.currentTimeMillis() + ".png"));
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						progressDialog.dismiss();
						Toast.makeText(activity.getApplicationContext(), saved ? "Sticker saved" : "Can't create directory to save image.", Toast.LENGTH_LONG).show();
						// The rate dialog comes once per screen, until the user has rated.
						if (saved && !activity.rateShown && !activity.prefs.getBoolean("rate", false))
						{
							activity.rateShown = true;
							activity.showRateDialog();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * What rel_FamousP shows, transparent where nothing is drawn.
	 */
	static Bitmap capture(StickerActivity activity)
	{
		activity.rootLayout.setDrawingCacheEnabled(true);
		// Turning the drawing cache on, reading it and turning it off again yields the layout as
		// currently drawn.
		Bitmap sticker = Bitmap.createBitmap(activity.rootLayout.getDrawingCache());
		activity.rootLayout.setDrawingCacheEnabled(false);
		return sticker;
	}

	/**
	 * Writes the bitmap as a PNG, which keeps its transparency.
	 */
	static boolean write(Bitmap bitmap, File file)
	{
		try
		{
			FileOutputStream fileoutputstream = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
			fileoutputstream.close();
			return true;
		}
		catch (Exception exception)
		{
			// Every failure, including a folder that does not exist, ends in false rather than an
			// exception reaching the caller.
			Log.d("", "Can't create directory to save image.");
			return false;
		}
	}
}
