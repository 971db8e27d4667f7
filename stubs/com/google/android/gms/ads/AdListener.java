// Stand-in for the ad service's listener: the stand-in never calls it, as no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
