package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Picks an image from the gallery; it comes back as request 1.
 */
final class GalleryOptionListener implements View.OnClickListener
{
	final BoardActivity activity;
	private final Dialog dialog;

	GalleryOptionListener(BoardActivity boardactivity, Dialog dialog)
	{
		activity = boardactivity;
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
