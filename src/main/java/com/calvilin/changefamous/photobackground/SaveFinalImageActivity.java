/*
 * Shows a saved PNG from the external-storage folder "Famous Photo Background", chosen by the
 * "archivo" intent extra, and offers share, gallery, home and back actions around an interstitial
 * ad. onCreate stores the name in fileName, and onShare reuses it to rebuild the same path.
 * onGallery and onHome navigate only when the interstitial has not loaded. onHome also clears the
 * static showInterstitial flag, which TapToStartActivity reads and then resets to true.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SaveFinalImageActivity extends Activity {
	ImageView resultImageView;
	Bitmap resultBitmap;
	Typeface typeface;
	TextView yourTextView;
	InterstitialAd interstitial;
	/**
	 * Static so TapToStartActivity can read it after this activity finishes; onHome sets it to
	 * false just before launching that screen.
	 */
	public static boolean showInterstitial = true;
	String fileName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, because the framework rejects
		// window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_savefinalimage);

		AdView adView = (AdView) this.findViewById(R.id.adView4);
		
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.Admob_interstitial));
		
		interstitial.setAdListener(new SaveFinalAdListener(this));
	
		interstitial.loadAd(new AdRequest.Builder().build());
		
		typeface=Typeface.createFromAsset(getAssets(), "Existence-Light.otf");
		
		yourTextView=(TextView)findViewById(R.id.yourphototext_FamousP);
		yourTextView.setTypeface(typeface);
		
		
		resultImageView = (ImageView) findViewById(R.id.imgResultImage_FamousP);

		fileName = getIntent().getStringExtra("archivo");
		resultBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Famous Photo Background/"+fileName+".png");

		// Below Honeycomb the decoded bitmap is halved in each dimension with filtering on, so an
		// 800x1200 image becomes 400x600.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			resultBitmap = Bitmap.createScaledBitmap(resultBitmap, resultBitmap.getWidth()/2, resultBitmap.getHeight()/2, true);
		}
		
		resultImageView.setImageBitmap(resultBitmap);
	}
	


	@SuppressWarnings("deprecation")
	public void onShare(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		// The stream is a file URI built from the same folder, fileName and ".png" suffix that
		// onCreate decoded, so both always point at the same file.
		share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Famous Photo Background/"+fileName+".png")));
		startActivity(Intent.createChooser(share, "Share"));
	}
	

	
	public void onGallery(View v) {
		// Navigation happens only when interstitial.isLoaded() is false. Otherwise only
		// interstitial.show() is called and this activity stays open.
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}
	   else
		{
		Intent i = new Intent(SaveFinalImageActivity.this, ViewCreationActivity.class);
		startActivity(i);
		finish();
		}
	   
	}
	public void onHome(View v) {
		// Same rule as onGallery: a loaded ad is only shown, this activity stays open and
		// showInterstitial stays true.
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}
	   else
		{
		showInterstitial = false;
		Intent i = new Intent(SaveFinalImageActivity.this,TapToStartActivity.class);
		startActivity(i);
		finish();
		}
	}
	@Override
	public void onBackPressed() {
		// Back always returns to TapToStartActivity without showing the ad and leaves
		// showInterstitial unchanged.
		Intent i = new Intent(SaveFinalImageActivity.this,TapToStartActivity.class);
		startActivity(i);
		finish();
		super.onBackPressed();
	}
}
