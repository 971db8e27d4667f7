package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class SaveDialogDismissListener implements DialogInterface.OnDismissListener {
	final SaveImageClickListener saveClick;

	/**
	 * @param {@link SaveImageClickListener} click - the save image click
	 *        listener that called it
	 */
	SaveDialogDismissListener(SaveImageClickListener click) {
		saveClick = click;
	}

	/**
	 * Shows the rate dialog on every fifth save until the user has rated
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Once "rate" is true, the counter is no longer read or changed.
		saveClick.boardActivity.rated = saveClick.boardActivity.preferences.getBoolean(
				"rate", false);
		if (!saveClick.boardActivity.rated) {
			saveClick.boardActivity.saveCount = saveClick.boardActivity.preferences.getInt("count",
					0);
			// The stored count runs from 0 to 4: saves that find 0 to 3 only increment it, and the
			// fifth save shows the dialog and resets it to 0.
			if (saveClick.boardActivity.saveCount == 4) {
				saveClick.boardActivity.showRateDialog();
				saveClick.boardActivity.saveCount = 0;
				SharedPreferences.Editor editor = saveClick.boardActivity.preferences.edit();
				editor.putInt("count", saveClick.boardActivity.saveCount);
				editor.commit();
			} else {
				saveClick.boardActivity.saveCount++;
				SharedPreferences.Editor editor = saveClick.boardActivity.preferences.edit();
				editor.putInt("count", saveClick.boardActivity.saveCount);
				editor.commit();
			}
		}
	}
}
