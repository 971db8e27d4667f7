package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdLoaded() callback calls show() on the activity's interstitialAd.
 */
final class FullViewAdListener extends AdListener {
    final FullViewPhotoActivity activity;

    FullViewAdListener(FullViewPhotoActivity fullviewphotoactivity) {
        activity = fullviewphotoactivity;
    }

    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }
}
