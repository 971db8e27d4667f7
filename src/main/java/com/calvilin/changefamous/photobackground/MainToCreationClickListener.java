/*
 * Starts ViewCreationActivity from the main activity on click, leaving the main activity running
 * so the back button returns to it.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class MainToCreationClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainToCreationClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ViewCreationActivity.class));
    }
}
