package com.calvilin.changefamous.photobackground;

import android.view.View;

final class ClearStickersClickListener implements View.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	ClearStickersClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Clears the added stickers from the edit preview
	 */
	@Override
	public final void onClick(View view) {
		// Removes every sticker view at once, however many times each sticker was added.
		boardActivity.stickerContainer.removeAllViews();
	}
}
