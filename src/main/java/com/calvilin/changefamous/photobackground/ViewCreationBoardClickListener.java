/*
 * Click handler that opens BoardActivity with the extra "Stickers" set to "noadd", the key
 * StickerAddClickListener sets to "add"; the view-creation activity stays open underneath.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class ViewCreationBoardClickListener implements View.OnClickListener
{
	final ViewCreationActivity activity;

	ViewCreationBoardClickListener(ViewCreationActivity viewcreationactivity)
	{
		activity = viewcreationactivity;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity,BoardActivity.class);
		intent.putExtra("Stickers", "noadd");
		activity.startActivity(intent);
	}
}
