/*
 * Starts StickersGridViewActivity from the main activity on each click; the main activity is not
 * finished and stays underneath it.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class MainToStickersGridClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainToStickersGridClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity,
				StickersGridViewActivity.class));
	}
}
