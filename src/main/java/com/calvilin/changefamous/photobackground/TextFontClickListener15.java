package com.calvilin.changefamous.photobackground;

import android.view.View;

final class TextFontClickListener15  implements View.OnClickListener
{
	final TextActivity activity;

	TextFontClickListener15(TextActivity textactivity)
	{
		activity = textactivity;		
	}

	/**
	 * Changes only the preview's typeface; its text and color stay as they are.
	 */
	public final void onClick(View view)
	{
		activity.previewText.setTypeface(activity.blackJackFont);	
	}
}
