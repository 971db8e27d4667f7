/*
 * Builds the text editing screen in onCreate. It requests an interstitial ad, finds the views, and
 * loads sixteen typefaces from assets, which it applies to three labels and fifteen font buttons.
 * Input is then handed to listener objects that each receive this activity: a TextSyncWatcher on
 * editText, a ColorPickerClickListener on the color button, one font listener per font button, and
 * close and save listeners on cancel and done. The fields are package-private, so those listener
 * classes in the same package can reach them.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TextActivity extends Activity {

	/**
	 * The buttons are fields rather than locals, so they stay reachable through this activity
	 * after onCreate returns.
	 */
	Button textColorButton, doneButton, cancelButton, font1Button, font2Button, font3Button, font4Button, font5Button, font6Button,
			font7Button, font8Button, font9Button, font10Button, font11Button, font12Button, font13Button, font14Button,
			font15Button;
	EditText editText;
	TextView previewText, textColorTextView, doneTextView, cancelTextView;
	/**
	 * Of the sixteen typefaces, onCreate uses existenceLightFont for the three labels and each of
	 * the other fifteen for exactly one font button.
	 */
	Typeface existenceLightFont, gputeksFont, amadeusFont, architectsDaughterFont, blackJackFont,
			foglihtenFont, gartoFont, jandaFont, alexBrushFont, bpScriptFont,hennyPennyFont,calligraffitiFont,capsuulaFont,
			rechtmanFont,dancingScriptFont,redressedFont;
	RelativeLayout rootLayout;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before every findViewById, which searches the inflated layout
		// and returns null without it.
		setContentView(R.layout.activity_text);

		// The listener is attached before loadAd so the ad's load callbacks go to TextAdListener.
		interstitialAd = new InterstitialAd(this);
		// for Interstitial Ad
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		// For interstitial AD Listener
		interstitialAd.setAdListener(new TextAdListener(this));

		// To Request Interstitial Ad
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Each id must exist in activity_text with a view of the cast type. Otherwise the cast
		// throws, or findViewById returns null and a later call fails.
		rootLayout = (RelativeLayout) findViewById(R.id.rt_FamousP);
		previewText = (TextView) findViewById(R.id.text_FamousP);
		editText = (EditText) findViewById(R.id.edtext_FamousP);
		textColorButton = (Button) findViewById(R.id.textcolor_FamousP);
		doneButton = (Button) findViewById(R.id.done_FamousP);
		cancelButton = (Button) findViewById(R.id.cancel_FamousP);
		textColorTextView = (TextView) findViewById(R.id.textcolortext_FamousP);
		doneTextView = (TextView) findViewById(R.id.donetext_FamousP);
		cancelTextView = (TextView) findViewById(R.id.canceltext_FamousP);

		// createFromAsset throws if the named file is not in assets, so each name must match
		// exactly, extension included.
		existenceLightFont = Typeface.createFromAsset(getAssets(),
				"Existence-Light.otf");
		textColorTextView.setTypeface(existenceLightFont,Typeface.BOLD);
		doneTextView.setTypeface(existenceLightFont,Typeface.BOLD);
		cancelTextView.setTypeface(existenceLightFont,Typeface.BOLD);

		font1Button = (Button) findViewById(R.id.tf1_FamousP);
		font2Button = (Button) findViewById(R.id.tf2_FamousP);
		font3Button = (Button) findViewById(R.id.tf3_FamousP);
		font4Button = (Button) findViewById(R.id.tf4_FamousP);
		font5Button = (Button) findViewById(R.id.tf5_FamousP);
		font6Button = (Button) findViewById(R.id.tf6_FamousP);
		font7Button = (Button) findViewById(R.id.tf7_FamousP);
		font8Button = (Button) findViewById(R.id.tf8_FamousP);
		font9Button = (Button) findViewById(R.id.tf9_FamousP);
		font10Button = (Button) findViewById(R.id.tf10_FamousP);
		font11Button = (Button) findViewById(R.id.tf11_FamousP);
		font12Button = (Button) findViewById(R.id.tf12_FamousP);
		font13Button = (Button) findViewById(R.id.tf13_FamousP);
		font14Button = (Button) findViewById(R.id.tf14_FamousP);
		font15Button = (Button) findViewById(R.id.tf15_FamousP);

		// These loads must come before the setTypeface calls below, which read these fields.
		alexBrushFont = Typeface.createFromAsset(getAssets(),
				"AlexBrush-Regular.ttf");
		amadeusFont = Typeface.createFromAsset(getAssets(), "Amadeus.ttf");
		jandaFont = Typeface.createFromAsset(getAssets(),
				"JandaElegantHandwriting.ttf");

		architectsDaughterFont = Typeface.createFromAsset(getAssets(),
				"ArchitectsDaughter.ttf");
		foglihtenFont = Typeface.createFromAsset(getAssets(),
				"FoglihtenNo07.otf");
		blackJackFont = Typeface.createFromAsset(getAssets(),
				"black_jack.ttf");
		gartoFont = Typeface.createFromAsset(getAssets(), "garto16.ttf");
		gputeksFont = Typeface.createFromAsset(getAssets(),
				"Gputeks-Regular.ttf");
		bpScriptFont = Typeface.createFromAsset(getAssets(),
				"BPscript.otf");
		hennyPennyFont = Typeface.createFromAsset(getAssets(),
				"HennyPenny-Regular.otf");
		calligraffitiFont = Typeface.createFromAsset(getAssets(),
				"Calligraffiti.ttf");
		capsuulaFont = Typeface.createFromAsset(getAssets(),
				"Capsuula.ttf");
		rechtmanFont = Typeface.createFromAsset(getAssets(),
				"RechtmanPlain.ttf");
		dancingScriptFont = Typeface.createFromAsset(getAssets(),
				"DancingScript-Regular.otf");
		redressedFont = Typeface.createFromAsset(getAssets(),
				"Redressed.ttf");

		// Button n gets the nth font in load order, from alexBrushFont on font1Button to
		// redressedFont on font15Button; for example, font8Button gets gputeksFont, the eighth
		// loaded.
		font1Button.setTypeface(alexBrushFont);
		font2Button.setTypeface(amadeusFont);
		font3Button.setTypeface(jandaFont);
		font4Button.setTypeface(architectsDaughterFont);
		font5Button.setTypeface(foglihtenFont);
		font6Button.setTypeface(blackJackFont);
		font7Button.setTypeface(gartoFont);
		font8Button.setTypeface(gputeksFont);
		font9Button.setTypeface(bpScriptFont);
		font10Button.setTypeface(hennyPennyFont);
		font11Button.setTypeface(calligraffitiFont);
		font12Button.setTypeface(capsuulaFont);
		font13Button.setTypeface(rechtmanFont);
		font14Button.setTypeface(dancingScriptFont);
		font15Button.setTypeface(redressedFont);

		// Each listener gets this activity rather than single views, so it can reach any of the
		// fields set up above.
		editText.addTextChangedListener(new TextSyncWatcher(this));
		textColorButton.setOnClickListener(new ColorPickerClickListener(this));

		// Each button sets the font it is drawn in.
		font1Button.setOnClickListener(new AlexBrushFontClickListener(this));
		font2Button.setOnClickListener(new AmadeusFontClickListener(this));
		font3Button.setOnClickListener(new JandaFontClickListener(this));
		font4Button.setOnClickListener(new ArchitectsDaughterFontClickListener(this));
		font5Button.setOnClickListener(new FoglihtenFontClickListener(this));
		font6Button.setOnClickListener(new BlackJackFontClickListener(this));
		font7Button.setOnClickListener(new GartoFontClickListener(this));
		font8Button.setOnClickListener(new GputeksFontClickListener(this));
		font9Button.setOnClickListener(new BpScriptFontClickListener(this));
		font10Button.setOnClickListener(new HennyPennyFontClickListener(this));
		font11Button.setOnClickListener(new CalligraffitiFontClickListener(this));
		font12Button.setOnClickListener(new CapsuulaFontClickListener(this));
		font13Button.setOnClickListener(new RechtmanFontClickListener(this));
		font14Button.setOnClickListener(new DancingScriptFontClickListener(this));
		font15Button.setOnClickListener(new RedressedFontClickListener(this));


		// Cancel and done are wired last, once every view and typeface field above is set.
		cancelButton.setOnClickListener(new TextCloseClickListener(this));
		doneButton.setOnClickListener(new TextSaveClickListener(this));
	}

}
