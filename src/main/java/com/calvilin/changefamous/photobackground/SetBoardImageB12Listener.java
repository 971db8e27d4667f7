/*
 * Click handler that sets the board activity's image view to drawable b12, replacing whatever
 * picture it showed before.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class SetBoardImageB12Listener
  implements View.OnClickListener
{
  final BoardActivity activity;

  SetBoardImageB12Listener(BoardActivity paramBoardActivity)
  {
    this.activity = paramBoardActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.boardImageView.setImageResource(R.drawable.b12);
  }
}
