/*
 * Replaces the board image with the b1 drawable on click, discarding whatever image the board view
 * showed before.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class SetFirstImageClickListener implements View.OnClickListener {
    final BoardActivity activity;

    SetFirstImageClickListener(BoardActivity boardactivity) {
        activity = boardactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.boardImageView.setImageResource(R.drawable.b1);
    }
}
