/*
 * Shows the photo from CutPhotoActivity.photoBitmap and builds a silhouette copy of it for the
 * border preview. Save, share, back and the border seek bar are wired to separate listener
 * classes, each given this activity. onCreate loads an interstitial through loadInterstitialAd and
 * sets maskedBitmap before attaching any listener. showRateDialog builds a two-button rating
 * prompt.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StickerActivity extends Activity {
	Button backButton,shareButton,saveButton;
	ImageView imageView,borderImageView;
	RelativeLayout rootLayout;
	boolean active=true;
	SeekBar borderSeekBar;
	int borderWidth=1;
	Bitmap maskedBitmap, placeholderBitmap;
	String fileName;
	boolean rateShown=false;
	TextView shareTextView,setTextView,saveTextView;
	Typeface typeface;
	SharedPreferences prefs;
	InterstitialAd interstitial;
	
	/**
	 * Each call creates a new InterstitialAd and overwrites the field, so any earlier ad object is
	 * no longer reachable through interstitial.
	 */
	public final void loadInterstitialAd() {

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitial.setAdListener(new StickerAdListener(this));
		
		interstitial.loadAd(new AdRequest.Builder().build());

	}
	/**
	 * Builds a new dialog on each call. StickerRateYesListener and RateNoListener handle the two
	 * buttons.
	 */
	public final void showRateDialog() {

		AlertDialog alertDialog = new AlertDialog.Builder(
				StickerActivity.this).create();
		alertDialog.setTitle(
						getResources().getString(R.string.rate_us_famous));
		alertDialog.setIcon(R.drawable.icon128);
		alertDialog.setMessage(getResources().getString(R.string.rate_msg_famous));
		alertDialog.setButton(
				getResources().getString(R.string.yes1_famous),
				new StickerRateYesListener(this));
		alertDialog.setButton2(
				getResources().getString(R.string.no1_famous),
				new RateNoListener(this));
		alertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stickers);
		
		loadInterstitialAd();
		
		imageView=(ImageView)findViewById(R.id.image);
		borderImageView=(ImageView)findViewById(R.id.imageborder_FamousP);
		
		rootLayout=(RelativeLayout)findViewById(R.id.rel_FamousP);
		
		backButton=(Button)findViewById(R.id.bck_FamousP);
		saveButton=(Button)findViewById(R.id.save_FamousP);
		 shareButton=(Button)findViewById(R.id.share_FamousP);
		 
		 saveTextView=(TextView)findViewById(R.id.savetext_FamousP);
		 shareTextView=(TextView)findViewById(R.id.sharetext_FamousP);
		setTextView=(TextView)findViewById(R.id.set_FamousP);
		
		borderSeekBar=(SeekBar)findViewById(R.id.borderseek_FamousP);
		// The seek bar range is 0 to 50; reacting to changes is left to BorderSeekListener.
		borderSeekBar.setMax(50);
		
		typeface=Typeface.createFromAsset(getAssets(), "Existence-Light.otf");
		saveTextView.setTypeface(typeface,Typeface.BOLD);
		shareTextView.setTypeface(typeface,Typeface.BOLD);
		setTextView.setTypeface(typeface);
		
		// imageView shows the unmodified photo, while borderImageView gets the masked copy built
		// below.
		imageView.setImageBitmap(CutPhotoActivity.photoBitmap);
		
		// The result has the photo's size, but the mask is drawn unscaled at the origin, so any
		// area beyond the mask's own width or height stays transparent.
		Bitmap mask=BitmapFactory.decodeResource(getResources(), R.drawable.white);
		Bitmap sourceBitmap=CutPhotoActivity.photoBitmap;
		sourceBitmap=Bitmap.createScaledBitmap(sourceBitmap,sourceBitmap.getWidth(),sourceBitmap.getHeight(),false);
		Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the destination, here the mask, and multiplies its alpha by the photo's
		// alpha. The result is the mask's pixels cut to the photo's shape, so any pixel where the
		// photo is fully transparent ends fully transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(mask, 0, 0, null);
		canvas.drawBitmap(sourceBitmap, 0, 0, paint);
		
		// Clears the transfer mode on this local paint; the canvas is not drawn on again.
		paint.setXfermode(null);
		maskedBitmap=result;
		
		borderImageView.setImageBitmap(maskedBitmap);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		backButton.setOnClickListener(new StickerBackListener(this));
		
		borderSeekBar.setOnSeekBarChangeListener(new BorderSeekListener(this));
		
		saveButton.setOnClickListener(new StickerSaveListener(this));
		shareButton.setOnClickListener(new StickerShareListener(this));
	}
	
	
}
