package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Picks an image from the gallery; it comes back to the activity as request 1.
 */
class GalleryClickListener implements View.OnClickListener
{
	final Activity activity;
	private final Dialog dialog;

	GalleryClickListener(Activity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1);
		dialog.dismiss();
	}
}
