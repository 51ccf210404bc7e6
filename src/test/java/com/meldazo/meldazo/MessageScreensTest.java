/*
 * Robolectric tests run over each of the four message screens in turn. They check the bundled page
 * each screen loads, the share and email items that send the app image with a download line, and
 * the items that open the start screen and Dream, all driven through the screen's own options
 * menu.
 */
package com.meldazo.meldazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest
{
	/**
	 * SCREENS and PAGES are parallel arrays: the screen at index i must load the page at the same
	 * index.
	 */
	private static final Class<?>[] SCREENS = { VissionMission.class, SecretaryMessage.class,
			ViceChairmanMessage.class, VicePrincipalMessage.class };
	private static final String[] PAGES = { "vision.html", "secretary.html", "vice_chairman.html",
			"vice_principal.html" };

	private static Activity launch(Class<?> screen) {
		// asSubclass throws ClassCastException if a listed class is not an Activity.
		return Robolectric.setupActivity(screen.asSubclass(Activity.class));
	}

	/** Picks the item from the menu the screen inflates, as a user would. */
	private static Intent choose(Activity activity, int item) {
		Menu menu = new RoboMenu(activity);
		// The screen inflates its own menu into the fake one, so findItem sees the real item ids.
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(item));
		// Returns and removes the next recorded started intent, or null if the item started
		// nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachScreenLoadsItsBundledPage() throws Exception {
		for (int i = 0; i < SCREENS.length; i++) {
			Activity activity = launch(SCREENS[i]);
			WebView view = activity.findViewById(R.id.webView1);
			assertEquals("file:///android_asset/" + PAGES[i], shadowOf(view).getLastLoadedUrl());
			try (InputStream page = activity.getAssets().open(PAGES[i])) {
				// The asset must exist and, read as UTF-8, contain an h1 heading.
				assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h1>"));
			}
		}
	}

	@Test
	public void shareAndEmailSendTheAppImageWithTheDownloadLine() throws Exception {
		for (Class<?> screen : SCREENS) {
			Activity activity = launch(screen);
			byte[] image;
			try (InputStream in = activity.getResources().openRawResource(R.drawable.downloadapp)) {
				image = in.readAllBytes();
			}
			for (int item : new int[] { R.id.share, R.id.email }) {
				Intent chooser = choose(activity, item);
				// Share and email alike must start a chooser that wraps a single ACTION_SEND
				// intent.
				assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
				Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(Intent.ACTION_SEND, send.getAction());
				assertEquals("image/*", send.getType());
				assertEquals("Download our college App on college.example", send.getStringExtra(Intent.EXTRA_TEXT));
				Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
				try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
					// The shared stream must hold exactly the bytes of the downloadapp resource
					// read above.
					assertArrayEquals(image, in.readAllBytes());
				}
			}
		}
	}

	@Test
	public void homeAndDreamOpenTheirScreens() {
		for (Class<?> screen : SCREENS) {
			Activity activity = launch(screen);
			// Both items are chosen on one screen; each choose call pops only the intent its own
			// item started.
			assertEquals(MainActivity.class.getName(), choose(activity, R.id.activity_a).getComponent().getClassName());
			assertEquals(Dream.class.getName(), choose(activity, R.id.activity_b).getComponent().getClassName());
		}
	}
}
