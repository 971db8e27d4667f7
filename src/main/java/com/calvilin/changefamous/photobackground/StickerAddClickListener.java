/*
 * Dialog button handler that sends the sticker at the captured grid position to BoardActivity with
 * the extra "Stickers" set to "add", passing the bitmap through the static
 * StickersGridViewActivity.sourceBitmap.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class StickerAddClickListener implements View.OnClickListener
{
	final StickersItemClickListener itemClickListener;
	private final int position;
	private final Dialog stickerDialog;

	StickerAddClickListener (StickersItemClickListener stickersitemclicklistener, int i, 
		Dialog dialog)
	{
		itemClickListener = stickersitemclicklistener;
		position = i;
		stickerDialog = dialog;
	}

	public final void onClick(View view)
	{
		// This must be set before startActivity, because the bitmap travels through this static
		// field rather than through the intent.
		StickersGridViewActivity.sourceBitmap = itemClickListener.activity.stickerBitmaps[position];
		Intent intent = new Intent(itemClickListener.activity, BoardActivity.class);
		intent.putExtra("Stickers", "add");
		itemClickListener.activity.startActivity(intent);
		stickerDialog.dismiss();
	}
	
	
}
