/*
 * Shows an exit screen with yes, no and rate buttons and four pulsing layouts, each wired to its
 * own click listener. Pressing back here moves the task to the back, finishes the activity and
 * ends the process.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Exit_Activity extends Activity {
	Button yesButton, noButton, rateButton;
	RelativeLayout mainLayout1, mainLayout2, mainLayout3, mainLayout4;

	@Override
	public void onBackPressed() {
		// Finishing, killing its own process and calling System.exit end the whole app, not just
		// this screen.
		moveTaskToBack(true);
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_activity);

		yesButton = (Button) findViewById(R.id.btnyes);
		noButton = (Button) findViewById(R.id.btnno);
		rateButton = (Button) findViewById(R.id.btnrate);

		mainLayout1 = (RelativeLayout) findViewById(R.id.main_lay1);
		mainLayout2 = (RelativeLayout) findViewById(R.id.main_lay2);
		mainLayout3 = (RelativeLayout) findViewById(R.id.main_lay3);
		mainLayout4 = (RelativeLayout) findViewById(R.id.main_lay4);

		// Fades between half and full opacity every 300 ms after a 150 ms delay. Reverse mode with
		// infinite repeats makes it pulse.
		AlphaAnimation pulse = new AlphaAnimation(0.5f, 1.0f);
		pulse.setInterpolator(new AccelerateInterpolator());
		pulse.setStartOffset(150);
		pulse.setDuration(300);
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);

		// One animation object drives all four layouts, so they pulse in step.
		mainLayout1.startAnimation(pulse);
		mainLayout2.startAnimation(pulse);
		mainLayout3.startAnimation(pulse);
		mainLayout4.startAnimation(pulse);

		// Button click Listeners
		yesButton.setOnClickListener(new YesClickListener(Exit_Activity.this));
		noButton.setOnClickListener(new ExitToStartClickListener(Exit_Activity.this));
		rateButton.setOnClickListener(new RateClickListener(Exit_Activity.this));

		// Layout click Listeners
		mainLayout1.setOnClickListener(new RateUsLink1ClickListener(Exit_Activity.this));
		mainLayout2.setOnClickListener(new RateUsLink7ClickListener(Exit_Activity.this));
		mainLayout3.setOnClickListener(new RateUsLink2ClickListener(Exit_Activity.this));
		mainLayout4.setOnClickListener(new RateUsLink10ClickListener(Exit_Activity.this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back gets the same app shutdown as onBackPressed.
			keyCode = 8;
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
		super.onKeyDown(keyCode, event);
		// Every key is reported as handled, whatever super returns.
		return true;
	}
}
