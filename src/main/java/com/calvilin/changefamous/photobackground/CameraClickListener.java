/*
 * Starts the camera with an external-storage output file, stores its Uri on the grid activity and
 * closes the choice dialog.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

final class CameraClickListener implements View.OnClickListener
{
	final StickersGridViewActivity activity;
	private final Dialog dialog;

	CameraClickListener(StickersGridViewActivity stickersgridviewactivity, Dialog dialog)
	{
		activity = stickersgridviewactivity;
		this.dialog = dialog;
	}

	/**
	 * imageUri is set before the camera starts, so request 2 can read the photo from it.
	 */
	public final void onClick(View view)
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A fixed name, so each photo overwrites the last.
		Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "PTS.jpg"));
		// With EXTRA_OUTPUT the camera writes the full photo to that file instead of returning a
		// thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.imageUri = uri;
		activity.startActivityForResult(intent, 2);
		dialog.dismiss();
	}
}
