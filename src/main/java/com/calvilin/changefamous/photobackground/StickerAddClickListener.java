package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class StickerAddClickListener implements View.OnClickListener
{
	final StickersItemClickListener activity;
	private final int position;
	private final Dialog open_PhotoDialog;

	StickerAddClickListener (StickersItemClickListener stickersitemclicklistener, int i, 
		Dialog dialog)
	{
		activity = stickersitemclicklistener;
		position = i;
		open_PhotoDialog = dialog;
	}

	public final void onClick(View view)
	{
		// The bitmap is passed through the static sourceBitmap field, not the intent. It must be
		// set before BoardActivity starts.
		StickersGridViewActivity.sourceBitmap = activity.activity.stickerBitmaps[position];
		Intent intent = new Intent(activity.activity, BoardActivity.class);
		// "add" is the counterpart of the "noadd" value that ViewCreationBoardClickListener sends.
		intent.putExtra("Stickers", "add");
		activity.activity.startActivity(intent);
		open_PhotoDialog.dismiss();
	}
	
	
}
