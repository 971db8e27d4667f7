package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Picks an image from the gallery; it comes back as request 1.
 */
final class GalleryClickListener implements View.OnClickListener
{
	final StickersGridViewActivity activity;
	private final Dialog dialog;

	GalleryClickListener(StickersGridViewActivity stickersgridviewactivity, Dialog dialog)
	{
		activity = stickersgridviewactivity;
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
