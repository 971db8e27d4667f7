/*
 * Background job that fills ViewCreationActivity.thumbnails from the files in the "Famous Photo
 * Background" folder of external storage, creating that folder when it is absent. It sets
 * savedFile and thumbnailNames on the activity as it goes, so the activity should read those
 * fields only after the run ends. An empty folder leaves a zero-length array and shows
 * noStickersTextView, posted to the UI thread. Any exception ends the run silently.
 */
package com.calvilin.changefamous.photobackground;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class LoadFamousPhotosRunnable implements Runnable
{
	final ViewCreationActivity activity;
	
	LoadFamousPhotosRunnable(ViewCreationActivity viewcreationactivity)
	{
		activity = viewcreationactivity;
	}

	public final void run()
	{
		try{
			// Decodes every saved creation in the app's folder into the thumbnail array
			File externalFileDirectory = Environment.getExternalStorageDirectory();  
			activity.savedFile = new File(externalFileDirectory,"/"+"Famous Photo Background");
			// If the folder is missing and mkdirs cannot create it, the run stops here and
			// thumbnails keeps whatever it held before.
			if(!activity.savedFile.exists() && !activity.savedFile.mkdirs())
			{
				Log.d("", "Can't create directory to save image.");
				Toast.makeText(activity.getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();          
			}
			else
			{
				 if(activity.savedFile.exists())
				 {
					 activity.thumbnailNames = activity.savedFile.list();
					 int i;
					 if(activity.thumbnailNames.length > 0)
					 {
						 activity.thumbnails = new Bitmap[activity.thumbnailNames.length];
						 for(i = 0;i < activity.thumbnailNames.length; i++)
						 {		
							 BitmapFactory.Options options = new BitmapFactory.Options();
							 // A sample size of 1 decodes at full resolution, and thumbnails[i]
							 // always lines up with thumbnailNames[i].
							 options.inSampleSize = 1;
							 activity.thumbnails[i] = BitmapFactory.decodeFile(activity.savedFile.getPath()+"/"+activity.thumbnailNames[i], options);
						 }
					 }
					 else
					 {
						 activity.thumbnails = new Bitmap[0];
						 activity.runOnUiThread(new Runnable() {
							 @Override
							 public void run() {
								 activity.noStickersTextView.setVisibility(View.VISIBLE);
							 }
						 });
					 }
				 }
				 // The one-second pause runs after loading, whether or not any files were found.
				 Thread.sleep(1000);
			}
		}
		catch(Exception e){}
	}
}
