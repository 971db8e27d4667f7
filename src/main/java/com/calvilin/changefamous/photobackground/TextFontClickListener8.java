package com.calvilin.changefamous.photobackground;

import android.view.View;

final class TextFontClickListener8 implements View.OnClickListener
{
	final TextActivity activity;

	TextFontClickListener8(TextActivity textactivity1)
	{
		activity = textactivity1;
	}

	/**
	 * Changes only the preview's typeface; its text and color stay as they are.
	 */
	public final void onClick(View view)
	{
		activity.previewText.setTypeface(activity.dancingScriptFont);	
	}	
}
