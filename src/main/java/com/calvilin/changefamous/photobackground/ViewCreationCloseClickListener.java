/*
 * Click handler that closes the ViewCreationActivity it was built with by calling finish on it.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class ViewCreationCloseClickListener  implements View.OnClickListener
{
	final ViewCreationActivity activity;

	ViewCreationCloseClickListener (ViewCreationActivity viewcreationactivity)
	{
		activity = viewcreationactivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}

	
}
