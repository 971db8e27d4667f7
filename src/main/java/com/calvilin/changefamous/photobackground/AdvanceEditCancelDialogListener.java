/*
 * Cancels the dialog whose button was pressed and leaves the advance-edit activity as it is;
 * cancel also runs any cancel listener the dialog carries.
 */
package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;

final class AdvanceEditCancelDialogListener
  implements DialogInterface.OnClickListener
{
  final AdvanceEditActivity activity;

  AdvanceEditCancelDialogListener(AdvanceEditActivity paramAdvanceEditActivity)
  {
    this.activity = paramAdvanceEditActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
