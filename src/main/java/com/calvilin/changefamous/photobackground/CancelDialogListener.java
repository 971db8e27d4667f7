/*
 * Dialog button handler that cancels its dialog, whatever button index arrives in which.
 */
package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	CancelDialogListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Cancel the dialog
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancelling also fires any registered cancel listener before the dialog is dismissed.
		dialog.cancel();
	}
}
