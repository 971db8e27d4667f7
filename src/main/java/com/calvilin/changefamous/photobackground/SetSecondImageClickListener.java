/*
 * Replaces the board image with the b2 drawable on click, discarding whatever image the board view
 * showed before.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class SetSecondImageClickListener implements View.OnClickListener {
    final BoardActivity activity;

    SetSecondImageClickListener(BoardActivity boardactivity) {
        activity = boardactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.boardImageView.setImageResource(R.drawable.b2);
    }
}
