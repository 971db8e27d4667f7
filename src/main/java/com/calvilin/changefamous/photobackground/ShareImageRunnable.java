/*
 * Background job started by StickerShareClickListener. It writes
 * StickersGridViewActivity.sourceBitmap as a PNG to share.png in public DCIM, then opens a share
 * chooser for that file, with subject and text taken from string resources. The progress dialog it
 * was given is dismissed both when the write and launch succeed and when the inner try fails.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

final class ShareImageRunnable implements Runnable
{
	final StickerShareClickListener  parent;
	private final ProgressDialog progressDialog;

	ShareImageRunnable(StickerShareClickListener stickershareclicklistener,
		ProgressDialog progressdialog)
	{
		parent = stickershareclicklistener;
		progressDialog = progressdialog;
	}

	public final void run()
	{
		try
		{		
			// Writes the chosen sticker to DCIM/share.png and offers it to a share chooser
			File shareExternalDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);  
			File shareDirectory = new File(shareExternalDirectory + "/"+"share");
			// Appending ".png" to the "share" path gives DCIM/share.png, a file beside that name
			// rather than inside a folder; each share overwrites the same file.
			File outputFileShareImage = new File(shareDirectory +".png");
			try
			{
				if(!outputFileShareImage.exists())
				{
					outputFileShareImage.createNewFile(); 
				}
				FileOutputStream fout = new FileOutputStream(outputFileShareImage);           
			 	// PNG is lossless, so the quality argument of 10 does not change the output.
			 	StickersGridViewActivity.sourceBitmap.compress(Bitmap.CompressFormat.PNG, 10, fout);
			 	fout.flush();
			   	fout.close();  

			   	// A file Uri for the written image goes out as EXTRA_STREAM, and the message text
			   	// is the sharetext_famous string with a store address appended.
			   	Uri shareUri = Uri.fromFile(outputFileShareImage);
			   	Intent shareIntent = new Intent(Intent.ACTION_SEND);
			   	shareIntent.setType("image/*");
			   	shareIntent.putExtra(Intent.EXTRA_SUBJECT,parent.itemClickListener.activity.getResources().getString(R.string.app_name));
			   	shareIntent.putExtra(Intent.EXTRA_TEXT,parent.itemClickListener.activity.getResources().getString(R.string.sharetext_famous)+"https://play.google.com/store/apps/details?id=com.example.photobackground");
			   	shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
			   	parent.itemClickListener.activity.startActivity(Intent.createChooser(shareIntent,parent.itemClickListener.activity.getString(R.string.shareusing_famous)));	
			   	// On success the progress dialog is dismissed after the chooser has been started.
			   	progressDialog.dismiss();	
			 }
			 catch(Exception e){e.printStackTrace(); progressDialog.dismiss();}
		}
		catch (Exception exception)
		{
			exception.toString();
		}
	}

}
