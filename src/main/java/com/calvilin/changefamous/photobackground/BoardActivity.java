/*
 * Runs the collage board screen. onCreate binds the layout's views, starts an interstitial ad load
 * and adds a sticker from StickersGridViewActivity when the intent asks for it. It then decodes
 * every file in DCIM/Stickers into stickerBitmaps, sets a BoardImageAdapter on the horizontal list
 * and gives each button a listener object constructed with this activity. onResume reloads that
 * folder and adds its newest sticker to stickerContainer when the file count grew past the count
 * already shown. onActivityResult decodes the image for request 1 or 2 at half size, fits it to
 * the screen, publishes it as MainActivity.selectedBitmap and starts CutPhotoActivity.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class BoardActivity extends Activity {

    RelativeLayout mainLayout;
    RelativeLayout stickerContainer;
    RelativeLayout boardsLayout;
    RelativeLayout stickersLayout;
    LinearLayout logoLayout;
    ImageView boardImageView;
    /**
     * Static, so one view reference is shared by every instance of this activity and is reachable
     * from other classes in the package without an instance.
     */
    static ImageView textImageView;
    Button removeAllButton;
    Button backButton;
    Button addNewButton;
    Button boardButton;
    Button stickerButton;
    Button textButton;
    Button saveBoardButton;
    Button shareButton;
    TextView collageBoardText;
    TextView boardText;
    TextView stickerText;
    TextView textLabel;
    TextView saveText;
    TextView shareText;
    Typeface typeface;

    Boolean isFirstRun = true;
    /**
     * File count from the latest onResume that found a non-empty folder; onResume compares it with
     * shownStickerCount to decide whether a new sticker must be placed.
     */
    int stickerCount;
    /**
     * Stickers already accounted for on the board: set to the folder size in onCreate, then raised
     * to stickerCount each time onResume places the newest file.
     */
    int shownStickerCount;
    File stickersDir;
    /**
     * Sorted file names from DCIM/Stickers; stickerFiles[i] is the source of stickerBitmaps[i].
     */
    String[] stickerFiles;
    /**
     * One decoded image per file name; an entry is null when BitmapFactory cannot decode that
     * file.
     */
    Bitmap[] stickerBitmaps;
    HorizontalListView boardListView;

    /**
     * Replaced by a new instance on each loadInterstitialAd call.
     */
    InterstitialAd interstitialAd;

    long timeValue;

    int initialCount = 1;

    /**
     * Request 1 in onActivityResult overwrites this with the returned data's uri, while request 2
     * reads whatever value it already holds.
     */
    Uri imageUri;
    String photoPath;
    File photoFile;
    boolean isBusy = false;

    Button boardButton1;
    Button boardButton2;
    Button boardButton3;
    Button boardButton4;
    Button boardButton5;
    Button boardButton6;
    Button boardButton7;
    Button boardButton8;
    Button boardButton9;

    Button boardButton01;
    Button boardButton02;
    Button boardButton03;
    Button boardButton04;
    Button boardButton05;
    Button boardButton06;
    Button boardButton07;
    Button boardButton08;
    Button boardButton09;

    Button boardButton10;
    Button boardButton11;
    Button boardButton12;
    Button boardButton13;
    Button boardButton14;
    Button boardButton15;
    Button boardButton16;
    Button boardButton17;
    Button boardButton18;
    Button boardButton19;
    Button boardButton20;

    SharedPreferences preferences;

    /**
     * Last image decoded and scaled in onActivityResult; the same object is also stored in
     * MainActivity.selectedBitmap.
     */
    Bitmap selectedBitmap;
    Bitmap boardBitmap;
    Boolean isEnabled = true;

    Bitmap bitmap;
    boolean boardsHidden = true;
    boolean toolsHidden = true;
    boolean controlsHidden;
    boolean saving;
    int saveCount;
    boolean rated;

    /**
     * Views are looked up before the intent sticker, folder load and listener wiring use them, and
     * all setup from the adapter onward runs only when DCIM/Stickers exists or can be created.
     */
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_boardactivity);
        // Called first; loadAd returns without waiting, so the ad loads while the rest of setup
        // runs.
        loadInterstitialAd();

        mainLayout = (RelativeLayout) findViewById(R.id.rel_FamousP);

        stickerContainer = (RelativeLayout) findViewById(R.id.strel_FamousP);

        boardsLayout = (RelativeLayout) findViewById(R.id.boardsrel_FamousP);
        // Both the boards panel and the stickers panel start invisible, and no line in this method
        // shows them.
        boardsLayout.setVisibility(View.INVISIBLE);

        stickersLayout = (RelativeLayout) findViewById(R.id.stickersrel_FamousP);
        stickersLayout.setVisibility(View.INVISIBLE);

        logoLayout = (LinearLayout) findViewById(R.id.logorel_FamousP);

        boardImageView = (ImageView) findViewById(R.id.boardimg_FamousP);

        textImageView = (ImageView) findViewById(R.id.textimg_FamousP);
        textImageView.setOnTouchListener(new StickerTouchListener());

        removeAllButton = (Button) findViewById(R.id.removeall_FamousP);
        // The remove-all button also starts hidden.
        removeAllButton.setVisibility(View.INVISIBLE);
        backButton = (Button) findViewById(R.id.bck_FamousP);
        addNewButton = (Button) findViewById(R.id.addnew_FamousP);
        boardButton = (Button) findViewById(R.id.board_FamousP);
        stickerButton = (Button) findViewById(R.id.sticker_FamousP);
        textButton = (Button) findViewById(R.id.text_FamousP);
        saveBoardButton = (Button) findViewById(R.id.saveBoard_FamousP);
        shareButton = (Button) findViewById(R.id.share_FamousP);
        collageBoardText = (TextView) findViewById(R.id.collageboard_FamousP);
        boardText = (TextView) findViewById(R.id.boardtext_FamousP);
        stickerText = (TextView) findViewById(R.id.stickertext_FamousP);
        textLabel = (TextView) findViewById(R.id.texttext_FamousP);
        saveText = (TextView) findViewById(R.id.savetext_FamousP);
        shareText = (TextView) findViewById(R.id.sharetext_FamousP);

        // The heading gets the plain face and the five tool labels get the bold style of the same
        // font.
        typeface = Typeface
                .createFromAsset(getAssets(), "Existence-Light.otf");
        collageBoardText.setTypeface(typeface);
        boardText.setTypeface(typeface, Typeface.BOLD);
        stickerText.setTypeface(typeface, Typeface.BOLD);
        textLabel.setTypeface(typeface, Typeface.BOLD);
        saveText.setTypeface(typeface, Typeface.BOLD);
        shareText.setTypeface(typeface, Typeface.BOLD);

        boardButton01 = (Button) this.findViewById(R.id.b01_FamousP);
        boardButton02 = (Button) this.findViewById(R.id.b02_FamousP);
        boardButton03 = (Button) this.findViewById(R.id.b03_FamousP);
        boardButton04 = (Button) this.findViewById(R.id.b04_FamousP);
        boardButton05 = (Button) this.findViewById(R.id.b05_FamousP);
        boardButton06 = (Button) this.findViewById(R.id.b06_FamousP);
        boardButton07 = (Button) this.findViewById(R.id.b07_FamousP);
        boardButton08 = (Button) this.findViewById(R.id.b08_FamousP);
        boardButton09 = (Button) this.findViewById(R.id.b09_FamousP);

        boardButton1 = (Button) this.findViewById(R.id.b1_FamousP);
        boardButton2 = (Button) this.findViewById(R.id.b2_FamousP);
        boardButton3 = (Button) this.findViewById(R.id.b3_FamousP);
        boardButton4 = (Button) this.findViewById(R.id.b4_FamousP);
        boardButton5 = (Button) this.findViewById(R.id.b5_FamousP);

        boardButton6 = (Button) this.findViewById(R.id.b6_FamousP);
        boardButton7 = (Button) this.findViewById(R.id.b7_FamousP);
        boardButton8 = (Button) this.findViewById(R.id.b8_FamousP);
        boardButton9 = (Button) this.findViewById(R.id.b9_FamousP);
        boardButton10 = (Button) this.findViewById(R.id.b10_FamousP);

        boardButton11 = (Button) this.findViewById(R.id.b11_FamousP);
        boardButton12 = (Button) this.findViewById(R.id.b12_FamousP);
        boardButton13 = (Button) this.findViewById(R.id.b13_FamousP);
        boardButton14 = (Button) this.findViewById(R.id.b14_FamousP);
        boardButton15 = (Button) this.findViewById(R.id.b15_FamousP);

        boardButton16 = (Button) this.findViewById(R.id.b16_FamousP);
        boardButton17 = (Button) this.findViewById(R.id.b17_FamousP);
        boardButton18 = (Button) this.findViewById(R.id.b18_FamousP);
        boardButton19 = (Button) this.findViewById(R.id.b19_FamousP);
        boardButton20 = (Button) this.findViewById(R.id.b20_FamousP);





        boardListView = (HorizontalListView) findViewById(R.id.hlv_FamousP);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The font is loaded again and this second Typeface stays in the field;
        // showCameraGalleryDialog styles its labels with it.
        typeface = Typeface.createFromAsset(getAssets(),"Existence-Light.otf");



        // When the extra equals "add", the bitmap held in StickersGridViewActivity.sourceBitmap
        // becomes a new child of stickerContainer with its own StickerTouchListener.
        if (getIntent().getStringExtra("Stickers").equals("add")) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setImageBitmap(StickersGridViewActivity.sourceBitmap);
            imageView.setOnTouchListener(new StickerTouchListener());
            stickerContainer.addView(imageView);
        }

        // Sticker folder under the public DCIM directory, built again in onResume from the same
        // parts.
        stickersDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "/Stickers");

        // mkdirs is tried only when the folder is missing; if that fails, a toast is the only
        // result and no adapter or click listener is set for this screen.
        if (!stickersDir.exists() && !stickersDir.mkdirs()) {
            Log.d("", "Can't create directory to save image.");
            Toast.makeText(
                    getApplicationContext(),
                    "Can't create directory to save image.",
                    Toast.LENGTH_LONG).show();
        } else {
            if (stickersDir.exists()) {
                stickerFiles = stickersDir.list();
                // list() promises no order; Photo_<ms>.png names sort oldest first.
                Arrays.sort(stickerFiles);
                if (stickerFiles.length > 0) {
                    // One slot per file name; shownStickerCount records how many files existed at
                    // creation, for example 3, so onResume only acts once the folder holds more.
                    stickerBitmaps = new Bitmap[stickerFiles.length];
                    shownStickerCount = stickerBitmaps.length;

                    for (int i = 0; i < stickerFiles.length; i++) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A sample size of 1 decodes each file at full resolution.
                        options.inSampleSize = 1;
                        stickerBitmaps[i] = BitmapFactory.decodeFile(
                                stickersDir.getPath() + "/" + stickerFiles[i],
                                options);
                    }
                } else {
                    // An empty folder still yields a non-null, zero-length array.
                    stickerBitmaps = new Bitmap[0];
                }
            }

            // Set only after stickerBitmaps holds the result of this load.
            boardListView.setAdapter(new BoardImageAdapter(this,
                    getApplicationContext()));

            // Each listener receives this activity, which lets it use the package-private fields
            // above.
            backButton.setOnClickListener(new BoardActionClickListener(this));
            boardListView.setOnItemClickListener(new StickerItemClickListener(this));
            removeAllButton.setOnClickListener(new ClearStickersClickListener(this));
            addNewButton.setOnClickListener(new OpenTextClickListener(this));
            textButton.setOnClickListener(new ToggleBoardsClickListener(this));
            boardButton.setOnClickListener(new ToggleStickersClickListener(this));
            stickerButton.setOnClickListener(new SetFirstImageClickListener(this));

            // These lines alone fix which listener each board button runs, for example
            // boardButton1 runs SetSecondImageClickListener and boardButton10 runs
            // SetBoardImageB01Listener.
            boardButton1.setOnClickListener(new SetSecondImageClickListener(this));
            boardButton2.setOnClickListener(new BoardImage3Listener(this));
            boardButton3.setOnClickListener(new BoardImage4Listener(this));
            boardButton4.setOnClickListener(new BoardImage5Listener(this));
            boardButton5.setOnClickListener(new BoardImage6Listener(this));
            boardButton6.setOnClickListener(new BoardImage7Listener(this));
            boardButton7.setOnClickListener(new BoardImage8Listener(this));
            boardButton8.setOnClickListener(new SetBoardImageB9Listener(this));
            boardButton9.setOnClickListener(new SetBoardImageB10Listener(this));
            boardButton10.setOnClickListener(new SetBoardImageB01Listener(this));

            boardButton01.setOnClickListener(new SetBoardImageB02Listener(this));
            boardButton02.setOnClickListener(new SetBoardImageB03Listener(this));
            boardButton03.setOnClickListener(new SetBoardImageB04Listener(this));
            boardButton04.setOnClickListener(new SetBoardImageB05Listener(this));
            boardButton05.setOnClickListener(new SetBoardImageB06Listener(this));
            boardButton06.setOnClickListener(new SetBoardImageB07Listener(this));
            boardButton07.setOnClickListener(new SetBoardImageB08Listener(this));
            boardButton08.setOnClickListener(new SetBoardImageB09Listener(this));

            boardButton09.setOnClickListener(new SetBoardImageB11Listener(this));

            boardButton11.setOnClickListener(new SetBoardImageB12Listener(this));

            boardButton12.setOnClickListener(new BoardImage13Listener(this));
            boardButton13.setOnClickListener(new BoardImage14Listener(this));
            boardButton14.setOnClickListener(new BoardImage15Listener(this));
            boardButton15.setOnClickListener(new BoardImage16Listener(this));
            boardButton16.setOnClickListener(new BoardImage17Listener(this));
            boardButton17.setOnClickListener(new BoardImage18Listener(this));
            boardButton18.setOnClickListener(new BoardImage19Listener(this));
            boardButton19.setOnClickListener(new BoardImage20Listener(this));


            // boardButton20 saves, and saveBoardButton and shareButton both share.
            boardButton20.setOnClickListener(new SaveImageClickListener(this));
            saveBoardButton.setOnClickListener(new ShareClickListener(this));
            shareButton.setOnClickListener(new ShareClickListener(this));
        }

    }

    /**
     * Runs after onCreate and each time the screen comes back; on the call right after creation
     * both counts are equal unless the folder changed, so no sticker is added then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stickersDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "/Stickers");

        // Same folder check as in onCreate; on failure nothing below runs and the adapter set in
        // onCreate stays in place.
        if (!stickersDir.exists() && !stickersDir.mkdirs()) {
            Log.d("", "Can't create directory to save image.");
            Toast.makeText(
                    getApplicationContext(),
                    "Can't create directory to save image.",
                    Toast.LENGTH_LONG).show();
        } else {
            if (stickersDir.exists()) {
                stickerFiles = stickersDir.list();
                Arrays.sort(stickerFiles);
                // stickerCount changes only for a non-empty folder; an empty one keeps its earlier
                // value.
                if (stickerFiles.length > 0) {
                    stickerBitmaps = new Bitmap[stickerFiles.length];
                    stickerCount = stickerBitmaps.length;
                    for (int i = 0; i < stickerFiles.length; i++) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        stickerBitmaps[i] = BitmapFactory.decodeFile(
                                stickersDir.getPath() + "/" + stickerFiles[i],
                                options);
                    }
                } else {
                    stickerBitmaps = new Bitmap[0];
                }
            }

            // A new adapter is set on each resume, after the reload above.
            boardListView.setAdapter(new BoardImageAdapter(this,
                    getApplicationContext()));

            // A sticker was added since the last check: show the newest one
            if (shownStickerCount < stickerCount) {
                ImageView imageView = new ImageView(getApplicationContext());
                // The last entry, the newest name, is taken as the new sticker. Example: 3 files at
                // creation and 4 now shows stickerBitmaps[3], then both counts are 4.
                imageView.setImageBitmap(stickerBitmaps[(stickerCount - 1)]);
                imageView.setOnTouchListener(new StickerTouchListener());
                stickerContainer.addView(imageView);
                shownStickerCount = stickerCount;
            }
        }
    }

    /**
     * Each call builds a new InterstitialAd, reads its unit id from the Admob_interstitial string
     * resource and gives it a BoardAdListener tied to this activity before starting an
     * asynchronous load.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
        this.interstitialAd.setAdListener(new BoardAdListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * setButton and setButton2 fill the positive and negative button slots, handled by
     * RateYesListener and CancelDialogListener.
     */
    public final void showRateDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(this.getResources().getString(R.string.rate_us_famous));
        alertDialog.setIcon(R.drawable.icon128);
        alertDialog.setMessage(getResources().getString(R.string.rate_msg_famous));
        alertDialog.setButton(getResources().getString(R.string.yes1_famous), new RateYesListener(this));
        alertDialog.setButton2(getResources().getString(R.string.no1_famous), new CancelDialogListener(this));
        alertDialog.show();
    }


    /**
     * Both option listeners receive this activity and the dialog itself; the labels use the
     * typeface set in onCreate, so this must run after onCreate.
     */
    public final void showCameraGalleryDialog() {

        final Dialog dialog = new Dialog(BoardActivity.this);
        dialog.setContentView(R.layout.dialog_cameragallery);
        dialog.setTitle(this.getResources().getString(R.string.select_famous));

        final TextView cameraText = (TextView) dialog
                .findViewById(R.id.camtext_FamousP);
        cameraText.setTypeface(typeface,Typeface.BOLD);
        Button cameraButton = (Button) dialog.findViewById(R.id.cam_FamousP);
        cameraButton.setOnClickListener(new CameraCaptureListener(this,
                dialog));

        final TextView galleryText = (TextView) dialog
                .findViewById(R.id.galtext_FamousP);
        galleryText.setTypeface(typeface,Typeface.BOLD);
        Button galleryButton = (Button) dialog.findViewById(R.id.gal_FamousP);
        galleryButton.setOnClickListener(new GalleryOptionListener(
                BoardActivity.this, dialog));

        dialog.show();

    }

    /**
     * Request 1 uses the returned intent's data, while request 2 reads the uri already stored in
     * the imageUri field.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, and request codes other than 1 and 2 match
        // no case.
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1:
                        try {
                            // Read from the returned intent and saved in the field before it is
                            // opened.
                            this.imageUri = data.getData();

                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // A sample size of 2 halves each side, so a 2000x1500 image decodes to
                            // about 1000x750.
                            options.inSampleSize = 2;
                            selectedBitmap = BitmapFactory
                                    .decodeStream(getContentResolver()
                                                    .openInputStream(BoardActivity.this.imageUri),
                                            null, options);
                            // The screen's pixel size bounds the fit below.
                            DisplayMetrics metrics = new DisplayMetrics();
                            BoardActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            float deviceWidth = metrics.widthPixels;
                            float deviceHeight = metrics.heightPixels;

                            float width = selectedBitmap.getWidth();
                            float height = selectedBitmap.getHeight();

                            // Example on a 720x1280 screen: 1000x750 fits to 720x540, 600x2000
                            // goes to 384x1280 through the height branch, and 400x300 is stretched
                            // to 720x540 by the final branch.
                            float widthFactor = width / height;
                            float heightFactor = height / width;

                            // Fit to the screen width, or to its height when only the height is too large
                            if (width > deviceWidth) {
                                width = deviceWidth;
                                height = width * heightFactor;
                            } else if (height > deviceHeight) {
                                height = deviceHeight;
                                width = height * widthFactor;
                            } else {
                                width = deviceWidth;
                                height = width * heightFactor;
                            }

                            // The float sizes are cut to int, and filter false scales without
                            // bilinear filtering.
                            selectedBitmap = Bitmap.createScaledBitmap(
                                    selectedBitmap, (int) width, (int) height,
                                    false);

                            // The scaled bitmap goes to CutPhotoActivity through
                            // MainActivity.selectedBitmap, and that activity sizes its drawing view
                            // from it.
                            MainActivity.selectedBitmap = selectedBitmap;
                            startActivity(new Intent(this, CutPhotoActivity.class));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            // Same decode, fit and hand-off as request 1; only the source uri
                            // differs.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 2;
                            selectedBitmap = BitmapFactory
                                    .decodeStream(getContentResolver()
                                                    .openInputStream(BoardActivity.this.imageUri),
                                            null, options);

                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(
                                    metrics);

                            float deviceWidth = metrics.widthPixels;
                            float deviceHeight = metrics.heightPixels;

                            float width = selectedBitmap.getWidth();
                            float height = selectedBitmap.getHeight();

                            final float widthFactor = width / height;
                            final float heightFactor = height / width;

                            if (width > deviceWidth) {
                                width = deviceWidth;
                                height = width * heightFactor;
                            } else if (height > deviceHeight) {
                                height = deviceHeight;
                                width = height * widthFactor;
                            } else {
                                width = deviceWidth;
                                height = width * heightFactor;
                            }

                            selectedBitmap = Bitmap.createScaledBitmap(
                                    selectedBitmap, (int) width, (int) height,
                                    false);

                            MainActivity.selectedBitmap = selectedBitmap;
                            startActivity(new Intent(this, CutPhotoActivity.class));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

}
