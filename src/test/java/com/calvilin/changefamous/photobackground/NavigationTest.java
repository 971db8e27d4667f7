/*
 * Walks the app's screen-to-screen flow with Robolectric. open builds and sets up an activity;
 * follow pops the next intent a screen started, checks its target class and opens that screen;
 * assertLink pops the next intent and checks that it is ACTION_VIEW on the URI held in a string
 * resource. The tests cover the start screen and its menu, the link tiles, the back-to-exit
 * screen, the exit that ends the process, and the saved-picture screen.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent it returns, so each follow or assertLink
		// consumes exactly one started screen in order.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return open(cls, next);
	}

	static void assertLink(Activity from, int link) {
		Intent view = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(from.getString(link), view.getData().toString());
	}

	/**
	 * Takes the layout's root, the first child of the content frame, and returns its last child;
	 * the tests rely on that row holding the tiles or buttons they click.
	 */
	static ViewGroup lastRow(Activity a) {
		ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		return (ViewGroup) root.getChildAt(root.getChildCount() - 1);
	}

	@Test
	public void startOpensMenuWhichOpensCreationsAndStickers() {
		TapToStartActivity start = open(TapToStartActivity.class, null);
		start.findViewById(R.id.taptostart_FamousP).performClick();
		assertTrue(start.isFinishing());
		MainActivity main = follow(start, MainActivity.class);
		main.findViewById(R.id.mycreation_FamousP).performClick();
		follow(main, ViewCreationActivity.class);
		main.findViewById(R.id.mystickers_FamousP).performClick();
		follow(main, StickersGridViewActivity.class);
	}

	@Test
	public void linksBackAndExitScreen() {
		TapToStartActivity start = open(TapToStartActivity.class, null);
		// Tiles are listed left to right as they sit in the last row, so tile i must open link i.
		int[] tiles = {R.string.rate_us_link_7, R.string.rate_us_link_14, R.string.rate_us_link_11, R.string.rate_us_link_10};
		for (int i = 0; i < 4; i++) {
			lastRow(start).getChildAt(i).performClick();
			assertLink(start, tiles[i]);
		}
		start.findViewById(R.id.moreapps_FamousP).performClick();
		assertLink(start, R.string.more_apps_link);

		// Back on the start screen must both finish it and open the exit screen.
		start.onBackPressed();
		assertTrue(start.isFinishing());
		Exit_Activity exit = follow(start, Exit_Activity.class);
		exit.findViewById(R.id.btnno).performClick();
		// "No" must lead back to the start screen.
		follow(exit, TapToStartActivity.class);
		exit.findViewById(R.id.btnrate).performClick();
		assertLink(exit, R.string.rate_us_link);
		exit.findViewById(R.id.main_lay1).performClick();
		assertLink(exit, R.string.rate_us_link_1);
	}

	@Test
	public void yesLeavesTheApp() {
		Exit_Activity exit = open(Exit_Activity.class, null);
		// A one-element array lets the anonymous manager record the code; -1 means exit was never
		// reached.
		int[] status = {-1};
		// checkPermission allows everything else, while checkExit records the code and throws, so
		// System.exit stops the click instead of ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			exit.findViewById(R.id.btnyes).performClick();
			// Reached only if the click returned without calling System.exit.
			fail("System.exit was not called");
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so later tests run without the manager.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
		// Because checkExit throws out of the click, the process kill and finish checked here must
		// happen before System.exit in the click's handler.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(exit.isFinishing());
	}

	@Test
	public void savedScreenShowsPictureAndLeads() throws Exception {
		// The saved picture is placed where the screen is expected to read it: this folder, file
		// pic1.png, named by the "archivo" extra without its extension.
		File dir = new File(Environment.getExternalStorageDirectory(), "Famous Photo Background");
		dir.mkdirs();
		Bitmap saved = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
		new Canvas(saved).drawColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(new File(dir, "pic1.png"))) {
			saved.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveFinalImageActivity.class).putExtra("archivo", "pic1");
		SaveFinalImageActivity done = open(SaveFinalImageActivity.class, intent);
		// The shown bitmap must keep the file's 90x60 size and its blue fill.
		Bitmap shown = ((BitmapDrawable) ((ImageView) done.findViewById(R.id.imgResultImage_FamousP)).getDrawable()).getBitmap();
		assertEquals(90, shown.getWidth());
		assertEquals(60, shown.getHeight());
		assertEquals(Color.BLUE, shown.getPixel(45, 30));

		// The second button in the last row leads to the creations screen; the third finishes this
		// screen and returns to the start screen.
		lastRow(done).getChildAt(1).performClick();
		follow(done, ViewCreationActivity.class);
		done = open(SaveFinalImageActivity.class, intent);
		lastRow(done).getChildAt(2).performClick();
		assertTrue(done.isFinishing());
		follow(done, TapToStartActivity.class);
	}
}
