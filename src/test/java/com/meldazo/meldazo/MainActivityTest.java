/*
 * Robolectric tests of the start screen: the manifest's launcher entry must lead to MainActivity
 * with the expected title and four captions, clicking each entry's image or caption must start its
 * message screen, and Dream's screen must be built from the dream drawable.
 */
package com.meldazo.meldazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/** The start: launches what the manifest names for the launcher, as the launcher would. */
	@Test
	public void launcherStartsMainActivity() throws Exception {
		// Resolved from the manifest's MAIN/LAUNCHER entry as a home screen would, so the test
		// follows whatever activity the manifest names.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.meldazo.meldazo");
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the create, start and resume steps, so the layout and title exist before
		// they are read.
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();

		assertEquals(MainActivity.class, activity.getClass());
		// The title and four captions are joined with " | " into one string, so one comparison
		// checks all five texts and their order.
		StringBuilder shown = new StringBuilder(activity.getTitle());
		for (int word : new int[] { R.id.txtvision, R.id.txtsecretary, R.id.txtvicechairman, R.id.txtviceprincipal }) {
			shown.append(" | ").append(((TextView) activity.findViewById(word)).getText());
		}
		System.out.println("Started " + activity.getClass().getSimpleName() + ": " + shown);
		assertEquals("College Info | Vision & Mission | Secretary's Message | Vice Chairman's Message"
				+ " | Vice Principal's Message", shown.toString());
	}

	@Test
	public void eachEntryOpensItsScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[][] entries = { { R.id.imgvision, R.id.txtvision }, { R.id.imgsecretary, R.id.txtsecretary },
				{ R.id.imgvicechairman, R.id.txtvicechairman }, { R.id.imgviceprincipal, R.id.txtviceprincipal } };
		Class<?>[] screens = { VissionMission.class, SecretaryMessage.class, ViceChairmanMessage.class,
				VicePrincipalMessage.class };
		for (int i = 0; i < entries.length; i++) {
			for (int view : entries[i]) {
				activity.findViewById(view).performClick();
				// getNextStartedActivity removes the intent it returns, so each check sees only
				// the intent from the click just made.
				Intent started = shadowOf(activity).getNextStartedActivity();
				assertEquals(screens[i].getName(), started.getComponent().getClassName());
			}
		}
	}

	@Test
	public void dreamShowsItsPicture() {
		Dream activity = Robolectric.setupActivity(Dream.class);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Assumes the layout's first child is the ImageView; getCreatedFromResId then ties its
		// drawable to R.drawable.dream.
		ImageView picture = (ImageView) content.getChildAt(0);
		assertEquals(R.drawable.dream, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
