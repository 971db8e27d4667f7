/*
 * Builds a view intent from the rate_us_link string on each click and starts it from the exit
 * activity.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
final class RateClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    RateClickListener(Exit_Activity exit_activity) {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike RateYesListener, nothing is written to preferences here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.rate_us_link))));
    }
}
