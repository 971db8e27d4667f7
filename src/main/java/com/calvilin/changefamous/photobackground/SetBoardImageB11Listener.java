/*
 * Click handler that swaps the board activity's image view to drawable b11, replacing the picture
 * it showed before.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class SetBoardImageB11Listener
  implements View.OnClickListener
{
  final BoardActivity activity;

  SetBoardImageB11Listener(BoardActivity paramBoardActivity)
  {
    this.activity = paramBoardActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.boardImageView.setImageResource(R.drawable.b11);
  }
}
