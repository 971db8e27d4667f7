/*
 * Lists saved stickers in a grid and lets the user add a new one from the camera or the gallery. A
 * picked image comes back through onActivityResult and is decoded at half resolution. It is then
 * scaled to the screen, stored in MainActivity.selectedBitmap and handed to CutPhotoActivity.
 * Sticker loading runs on background threads, started once in onCreate and again on each onResume,
 * the latter behind a non-cancelable progress dialog. The banner and interstitial ads are created
 * in onCreate.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class StickersGridViewActivity extends Activity
{
        
        /**
         * Starts as an empty array rather than null, so its length reads 0 before any other
         * assignment.
         */
        Bitmap[] stickerBitmaps = new Bitmap[0];
        GridView gridView;
        Button backButton, addNewButton;
        TextView stickersTextView, addNewTextView, noStickersTextView;
        String [] stickerNames;
        Typeface typeface;
        
        static Bitmap sourceBitmap;
        
        InterstitialAd interstitial;
        
        Uri imageUri;
        Bitmap bitmap;
        File stickersDir;

        
        /**
         * Builds a new dialog on each call; both button listeners receive this activity and the
         * dialog itself.
         */
        public final void showCameraGalleryDialog()
        {
            final Dialog dialog=new Dialog(this);
            dialog.setContentView(R.layout.dialog_cameragallery);
            dialog.setTitle(getResources().getString(R.string.select_famous));
            
            //for camera photo
            TextView camTextView=(TextView)dialog.findViewById(R.id.camtext_FamousP);
            camTextView.setTypeface(typeface, Typeface.BOLD);
            
            Button camButton=(Button)dialog.findViewById(R.id.cam_FamousP);
            camButton.setOnClickListener(new CameraClickListener(this, dialog));

            
            TextView galTextView=(TextView)dialog.findViewById(R.id.galtext_FamousP);
            galTextView.setTypeface(typeface, Typeface.BOLD);
            
            Button galButton=(Button)dialog.findViewById(R.id.gal_FamousP);
            galButton.setOnClickListener(new GalleryClickListener(this, dialog));

            
            dialog.show();
        }
        

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) 
        {
            super.onActivityResult(requestCode, resultCode, data);
            
            // Only request codes 1 and 2 with RESULT_OK do anything; other codes and cancelled
            // results are ignored.
            switch(requestCode) 
        {
            case 1:
                if(resultCode == RESULT_OK)
                {     try 
                      {
                         // A null result intent, or a stream that decodes to a null bitmap, throws
                         // further down. The exception is caught below and printed, and no new
                         // screen opens.
                         imageUri = data.getData(); 
                         
                         BitmapFactory.Options options = new BitmapFactory.Options();
                         // inSampleSize 2 decodes at half width and half height, a quarter of the
                         // pixels, so a 4000x3000 photo decodes to 2000x1500.
                         options.inSampleSize = 2;
                         bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri),null, options);
                         
                         DisplayMetrics dm = new DisplayMetrics();
                         getWindowManager().getDefaultDisplay().getMetrics(dm);
                         float screenWidth = dm.widthPixels;
                         float screenHeight = dm.heightPixels;
                         float originalBmpWidth = bitmap.getWidth();
                         float originalBmpHeight = bitmap.getHeight();
                         
                         float aspectRatio = originalBmpWidth / originalBmpHeight;
                         float invAspectRatio = originalBmpHeight / originalBmpWidth;
                         
                         // fit to the screen height when only the height overflows, otherwise to the screen width
                         if (!(originalBmpWidth > screenWidth) && originalBmpHeight > screenHeight)
                         {
                         	screenWidth = screenHeight * aspectRatio;
                         }
                         else
                         {
                         	screenHeight = screenWidth * invAspectRatio;
                         }
                         // On a 1080x1920 screen a 1000x3000 bitmap fits the width but not the
                         // height, so the width becomes 1920 × 1/3 = 640, giving 640x1920. A
                         // 2000x1500 bitmap takes the width branch and becomes 1080x810, and a
                         // 500x400 one is enlarged to 1080x864. The width branch does not cap
                         // height, so 2000x6000 becomes 1080x3240, and the casts truncate any
                         // fractions.
                         bitmap = Bitmap.createScaledBitmap(bitmap,(int)screenWidth, (int)screenHeight, false);

                         
                         
                         // SomeView reads this static field when it is constructed, so it is
                         // assigned before the next activity starts.
                         MainActivity.selectedBitmap=bitmap;
                         
                         Intent i=new Intent(StickersGridViewActivity.this,CutPhotoActivity.class);
                         startActivity(i);
                        
                         
                      } 
                      catch 
                      (Exception e) 
                      {
                         e.printStackTrace();
                      }
                 }
                 break;
             
                // This branch reads no URI from the result intent and decodes from the imageUri
                // field instead, so that field must already hold the image's URI when this result
                // arrives.
                case 2:
                 if(resultCode == RESULT_OK)
                 {     try 
                       {
                     	  // From here on the half-size decode, screen fit and hand-off match
                     	  // request code 1 step for step.
                     	  BitmapFactory.Options options = new BitmapFactory.Options();
                          options.inSampleSize = 2;
                          bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri),null, options);
           				
                         DisplayMetrics dm = new DisplayMetrics();
                         getWindowManager().getDefaultDisplay().getMetrics(dm);
                         float screenWidth = dm.widthPixels;
                         float screenHeight = dm.heightPixels;
                         float originalBmpWidth = bitmap.getWidth();
                         float originalBmpHeight = bitmap.getHeight();
                         
                         float aspectRatio = originalBmpWidth / originalBmpHeight;
                         float invAspectRatio = originalBmpHeight / originalBmpWidth;
                         
                         // fit to the screen height when only the height overflows, otherwise to the screen width
                         if (!(originalBmpWidth > screenWidth) && originalBmpHeight > screenHeight)
                         {
                         	screenWidth = screenHeight * aspectRatio;
                         }
                         else
                         {
                         	screenHeight = screenWidth * invAspectRatio;
                         }
                         bitmap = Bitmap.createScaledBitmap(bitmap,(int)screenWidth, (int)screenHeight, false);

                        
                         
                         MainActivity.selectedBitmap=bitmap;
                         
                         Intent i=new Intent(StickersGridViewActivity.this,CutPhotoActivity.class);
                         startActivity(i);
                         
                      } 
                      catch (Exception e) 
                      {
                         e.printStackTrace();
                      }
                  }
            }
        }
        
        
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_stickersgrid);
            
            
            // The banner loads independently of the interstitial below; each gets its own
            // AdRequest.
            AdView adView = (AdView)this.findViewById(R.id.adView7);
			 adView.loadAd(new AdRequest.Builder().build());
			
			 interstitial = new InterstitialAd(this);
			 interstitial.setAdUnitId(getString(R.string.Admob_interstitial));
			interstitial.setAdListener(new GridAdListener(this));
		 	
			 interstitial.loadAd(new AdRequest.Builder().build());
			 
            gridView=(GridView)findViewById(R.id.gridview_FamousP);
            addNewTextView=(TextView)findViewById(R.id.addnewtext_FamousP);
            stickersTextView=(TextView)findViewById(R.id.stickers_FamousP);
            noStickersTextView=(TextView)findViewById(R.id.nostickers_FamousP);
            noStickersTextView.setVisibility(View.INVISIBLE);
            backButton=(Button)findViewById(R.id.bck_FamousP);
            addNewButton=(Button)findViewById(R.id.addnew_FamousP);
            
            typeface=Typeface.createFromAsset(getAssets(), "Existence-Light.otf");
            addNewTextView.setTypeface(typeface,Typeface.BOLD);
            stickersTextView.setTypeface(typeface);
            noStickersTextView.setTypeface(typeface);
            
            // onResume always follows onCreate and starts LoadStickersRunnable as well, so a fresh
            // launch runs both this StickerLoadTask thread and that loader.
            Thread load=new Thread(new StickerLoadTask(this));
            load.start();
            
            gridView.setOnItemClickListener(new StickersItemClickListener(this));
            
            backButton.setOnClickListener(new StickersCloseClickListener(this));
            
            addNewButton.setOnClickListener(new StickersAddNewClickListener(this));
            
        }
        
        @Override
        protected void onResume()
        {
        	super.onResume();
        	
        	// Reset to hidden on every resume, before the reload starts.
        	noStickersTextView.setVisibility(View.INVISIBLE);
        	
        	// Non-cancelable, so back cannot dismiss it while LoadStickersRunnable, which receives
        	// the dialog, is running.
        	final ProgressDialog d=ProgressDialog.show(this,"" , getString(R.string.loading_famous),true);
            d.setCancelable(false); 
            
    		new Thread(new LoadStickersRunnable(this,d)).start();
            
            // The dismiss listener is attached only after the loader thread has been started.
            d.setOnDismissListener(new StickersDialogDismissListener(this));
        }
}
