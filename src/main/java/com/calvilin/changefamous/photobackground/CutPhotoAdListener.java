package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdLoaded() callback calls show() on the activity's interstitialAd.
 */
final class CutPhotoAdListener extends AdListener {
    final CutPhotoActivity activity;

    CutPhotoAdListener(CutPhotoActivity cutphotoactivity) {
        activity = cutphotoactivity;
    }

    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }
}
