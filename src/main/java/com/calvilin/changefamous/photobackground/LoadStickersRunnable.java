/*
 * Background job, handed an already-shown progress dialog, that loads every file in the Stickers
 * folder under public DCIM into StickersGridViewActivity.stickerBitmaps. It records stickersDir
 * and stickerNames on the activity as it goes. It switches to the UI thread only for the toast and
 * the empty-folder label, and it dismisses the dialog on every way out, failures included.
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

final class LoadStickersRunnable  implements Runnable
{
	final StickersGridViewActivity activity;
	private final ProgressDialog progressDialog;

	LoadStickersRunnable(StickersGridViewActivity stickersgridviewactivity, 
			ProgressDialog progressdialog)
	{
		activity = stickersgridviewactivity;
		progressDialog = progressdialog;
	}

	public final void run()
	{
		try
		{		
			// Decodes every file in DCIM/Stickers into the activity's bitmap array
			File externalCameraStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);  
			activity.stickersDir = new File(externalCameraStorageDirectory,"/"+"Stickers");
			if(!activity.stickersDir.exists() && !activity.stickersDir.mkdirs())
			{
				Log.d("", "Can't create directory to save image.");
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity.getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();
					}
				});
				// Failing to create the folder still closes the dialog, leaving stickerBitmaps as
				// it was.
				progressDialog.dismiss();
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
						{	BitmapFactory.Options options = new BitmapFactory.Options();
							options.inSampleSize = 1;
							// stickerBitmaps[i] matches stickerNames[i]; decodeFile returns null
							// for a file it cannot decode, which leaves a null slot at that index.
							activity.stickerBitmaps[i] = BitmapFactory.decodeFile(activity.stickersDir.getPath()+"/"+activity.stickerNames[i], options);
						}
					}
					else
					{
						activity.stickerBitmaps = new Bitmap[0];
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.noStickersTextView.setVisibility(View.VISIBLE);
							}
						});
					}					
				}
				Thread.sleep(1000);
				// Dismissal comes after the pause and after the array is assigned, so anything
				// reacting to the dismiss sees the loaded bitmaps.
				progressDialog.dismiss();
			}
		}
		// e.g. a listing that fails: the dialog still closes, on what stickerBitmaps already holds.
		catch (Exception exception){progressDialog.dismiss();}
	}
}
