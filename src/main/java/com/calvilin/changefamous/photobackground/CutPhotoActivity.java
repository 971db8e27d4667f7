/*
 * Sizes the SomeView drawView to the pixel dimensions of MainActivity.selectedBitmap, so that
 * bitmap must be set before this activity starts, and loads a banner and an interstitial ad on
 * creation. The back, cut, advanced-edit and reset buttons each get a listener built with this
 * activity. drawView, bitmapLayout and photoBitmap are static, so any class in the package can
 * reach them without an instance. Each onResume clears drawView's path and hides bitmapLayout.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * This activity works on MainActivity.selectedBitmap, which must be set before it starts.
 */
public class CutPhotoActivity extends Activity {

    static SomeView drawView;
    Button backButton;
    Button cutButton;
    TextView drawCutText;
    TextView cutText;
    TextView adEditText;
    TextView resetText;
    Button adEditButton;
    Button resetButton;
    Typeface typeface;
    static RelativeLayout bitmapLayout;
    static Bitmap photoBitmap;
    InterstitialAd interstitialAd;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_cutphoto);
        AdView adview = (AdView) findViewById(R.id.adView3);


        AdRequest request = new AdRequest.Builder().build();
        adview.loadAd(request);


        // A new interstitial is made on each onCreate, with CutPhotoAdListener tied to this
        // activity.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
        this.interstitialAd.setAdListener(new CutPhotoAdListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        drawView = (SomeView) findViewById(R.id.viewSome_FamousP);
        backButton = (Button) findViewById(R.id.bck_FamousP);
        cutButton = (Button) findViewById(R.id.cut_FamousP);
        adEditButton = (Button) findViewById(R.id.adedit_FamousP);
        resetButton = (Button) findViewById(R.id.reset_FamousP);
        bitmapLayout = (RelativeLayout) findViewById(R.id.brel_FamousP);
        bitmapLayout.setVisibility(View.INVISIBLE);

        drawCutText = (TextView) findViewById(R.id.drawcut_FamousP);
        cutText = (TextView) findViewById(R.id.cuttext_FamousP);
        adEditText = (TextView) findViewById(R.id.adedittext_FamousP);
        resetText = (TextView) findViewById(R.id.resettext_FamousP);

        typeface = Typeface
                .createFromAsset(getAssets(), "Existence-Light.otf");

        drawCutText.setTypeface(typeface);
        cutText.setTypeface(typeface, Typeface.BOLD);
        adEditText.setTypeface(typeface, Typeface.BOLD);
        resetText.setTypeface(typeface, Typeface.BOLD);

        // The view takes the bitmap's exact size; for example, a 720x540 bitmap makes a 720x540
        // view.
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawView
                    .getLayoutParams();
            layoutParams.width = MainActivity.selectedBitmap.getWidth();
            layoutParams.height = MainActivity.selectedBitmap.getHeight();

            drawView.setLayoutParams(layoutParams);

            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.msg_famous),
                    Toast.LENGTH_LONG).show();
        } catch (Resources.NotFoundException e) {
            e.toString();
        }

        backButton.setOnClickListener(new CutPhotoCloseClickListener(this));
        cutButton.setOnClickListener(new CutPhotoToStickerClickListener(this));
        adEditButton.setOnClickListener(new CutPhotoToAdvanceEditClickListener(this));
        resetButton.setOnClickListener(new CutPhotoResetClickListener(this));


    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so each visit to this screen starts with an empty path
        // and bitmapLayout hidden.
        super.onResume();
        drawView.clearPath();
        drawView.invalidate();
        bitmapLayout.setVisibility(View.INVISIBLE);
    }

}
