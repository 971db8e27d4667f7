/*
 * Each grid item click adds a new image view, showing the matching sticker bitmap, to the board's
 * sticker container.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

final class StickerItemClickListener implements AdapterView.OnItemClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	StickerItemClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Adds the selected sticker to the sticker container
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageView stickerImageView = new ImageView(
				boardActivity.getApplicationContext());
		// The position indexes stickerBitmaps directly, so grid items must follow that array's
		// order; clicking an item twice adds two separate views.
		stickerImageView.setImageBitmap(boardActivity.stickerBitmaps[position]);
		// Each view gets its own touch listener instance.
		stickerImageView.setOnTouchListener(new StickerTouchListener());
		boardActivity.stickerContainer.addView(stickerImageView);
	}

}
