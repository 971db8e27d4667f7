/*
 * Text watcher that copies the whole edit field into the preview label after each change, so the
 * preview follows what is typed; the before and during callbacks do nothing.
 */
package com.calvilin.changefamous.photobackground;

import android.text.Editable;
import android.text.TextWatcher;

final class TextSyncWatcher  implements TextWatcher
{
	final TextActivity activity;

	TextSyncWatcher(TextActivity textactivity)
	{
		activity = textactivity;
	}

	public final void afterTextChanged(Editable editable)
	{
		activity.previewText.setText(activity.editText.getText().toString());
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int l)
	{
	}
}
