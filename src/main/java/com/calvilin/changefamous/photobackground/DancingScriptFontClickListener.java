/*
 * Click handler that sets the TextActivity preview text to the dancingScriptFont typeface that the
 * activity already holds.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class DancingScriptFontClickListener implements View.OnClickListener
{
	final TextActivity activity;

	DancingScriptFontClickListener(TextActivity textactivity)
	{
		activity = textactivity;
	}

	public final void onClick(View view)
	{
		activity.previewText.setTypeface(activity.dancingScriptFont);	
	}	
}
