/*
 * When a save's progress dialog closes, this either finishes the editor or shows an interstitial.
 * It decides using two preferences: a rate flag and a save counter.
 */
package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class AdvanceEditSaveDismissListener
  implements DialogInterface.OnDismissListener
{
  final AdvanceEditSaveClickListener parent;

  AdvanceEditSaveDismissListener(AdvanceEditSaveClickListener paramSaveClickListener)
  {
    this.parent = paramSaveClickListener;
  }

  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    // Once the rate flag is true, the counter is no longer touched and every save just finishes
    // the activity.
    this.parent.activity.rated = this.parent.activity.preferences.getBoolean("rate", false);
    SharedPreferences.Editor editor;
    if (!this.parent.activity.rated)
    {
      this.parent.activity.saveCount = this.parent.activity.preferences.getInt("count", 0);
      // The counter runs from 0 to 4. For example, a stored 3 becomes 4 and the activity finishes.
      // A stored 4 shows the ad, resets to 0, and does not finish here.
      if (this.parent.activity.saveCount == 4)
      {
        this.parent.activity.showInterstitialAd();
        this.parent.activity.saveCount = 0;
        editor = this.parent.activity.preferences.edit();
        editor.putInt("count", this.parent.activity.saveCount);
        editor.commit();
      }
      else
      {
        this.parent.activity.saveCount++;
        editor = this.parent.activity.preferences.edit();
        editor.putInt("count", this.parent.activity.saveCount);
        editor.commit();
        this.parent.activity.finish();
      }
    }
    else
    {
      this.parent.activity.finish();
    }
  }
}
