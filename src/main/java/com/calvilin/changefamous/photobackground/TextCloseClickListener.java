/*
 * Click handler that closes the TextActivity by calling finish, leaving nothing else changed.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class TextCloseClickListener  implements View.OnClickListener
{
	final TextActivity activity;

	TextCloseClickListener (TextActivity textactivity)
	{
		activity = textactivity;
	}

	public final void onClick(View view)
	{		
		activity.finish();
	}
}
