/*
 * One click calls finish() on the activity handed to the constructor and does nothing else, so no
 * file is written.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

/**
 * Closes the sticker screen without saving.
 */
final class StickerBackListener implements View.OnClickListener {
	final StickerActivity activity;

	StickerBackListener(StickerActivity stickeractivity) {
		activity = stickeractivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
