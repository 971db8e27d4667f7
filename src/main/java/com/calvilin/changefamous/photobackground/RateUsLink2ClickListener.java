/*
 * Views the address from the rate_us_link_2 string resource with an ACTION_VIEW intent, handing it
 * to whichever app can open it, without finishing the exit screen.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateUsLink2ClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    RateUsLink2ClickListener(Exit_Activity exit_activity) {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.rate_us_link_2)));
        activity.startActivity(intent);
    }
}
