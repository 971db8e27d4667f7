/*
 * Reads the link from string resources on every click and starts a view intent for it.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the more-apps link in whichever app handles ACTION_VIEW.
 */
final class MoreAppsClickListener implements View.OnClickListener {
    final TapToStartActivity activity;

    MoreAppsClickListener(TapToStartActivity taptostartactivity) {
        activity = taptostartactivity;
    }

    @Override
    public final void onClick(View view) {
        // With no app for the Uri, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.more_apps_link))));
    }
}
