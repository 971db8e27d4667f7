/*
 * Starts TextActivity on top of the board screen when clicked; BoardActivity stays open beneath
 * it, and no extras are put into the intent.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class OpenTextClickListener implements View.OnClickListener {
    final BoardActivity activity;

    OpenTextClickListener(BoardActivity boardactivity) {
        activity = boardactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, TextActivity.class);
        activity.startActivity(intent);
    }
}
