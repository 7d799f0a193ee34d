/*
 * Tests AppLauncher under Robolectric by clicking each of its buttons and checking the intent it
 * starts, or the log lines that the AppBrain, AdView and SessionTracker classes write in place of
 * showing anything. JUnit makes a new test object for each test, so each test gets its own set-up
 * activity from the field initialisers. The back-press test relies on a boolean "Ad" in the
 * "appbrain" shared preferences that each launch's back press flips, so the exit interstitial
 * shows on every second press.
 */
package com.solnoza.moonlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.solnoza.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

	/**
	 * setup() takes the activity through create, start and resume, so the AdView has already
	 * logged "resume" when a test begins.
	 */
	private final ActivityController<AppLauncher> controller = Robolectric.buildActivity(AppLauncher.class).setup();
	private final AppLauncher launcher = controller.get();

	/**
	 * Returns the next activity start that Robolectric recorded and removes it from the queue, or
	 * null when the click started no activity.
	 */
	private Intent click(int id) {
		launcher.findViewById(id).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	@Test
	public void opensWithButtonsAndShowsTheBannerOnceAnAdLoads() {
		assertTrue(launcher.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		for (int id : new int[] {R.id.moreApp, R.id.myApp, R.id.share, R.id.settings, R.id.useNow}) {
			assertTrue(launcher.findViewById(id) instanceof Button);
		}
		// AdView.loadAd calls the listener's onAdLoaded at once, so the banner is already visible
		// by the time setup returns.
		assertEquals(View.VISIBLE, launcher.adView.getVisibility());
		controller.pause();
		// SessionTracker.onPause logs the activity's simple class name followed by " session <ms>
		// ms".
		assertTrue(logs("SessionTracker").get(0).startsWith("AppLauncher session "));
		controller.destroy();
		// AdView logs each call, so this checks both that the launcher forwards all three
		// lifecycle calls and the order it forwards them in.
		assertEquals(List.of("resume", "pause", "destroy"), logs("AdView"));
	}

	@Test
	public void moreAppsShowsTheOfferWall() {
		// The offer wall is only logged through AppBrain, so the click starts no activity.
		assertNull(click(R.id.moreApp));
		assertEquals(List.of("started", "offer wall"), logs("AppBrain"));
	}

	@Test
	public void myAppsSearchesTheStoreForTheAuthor() {
		Intent intent = click(R.id.myApp);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:" + launcher.getString(R.string.author), intent.getDataString());
	}

	@Test
	public void shareSendsTheStoreLink() {
		Intent intent = click(R.id.share);
		String link = "https://play.google.com/store/apps/details?id=com.solnoza.moonlove";
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals(link, intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(link, intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void settingsOpensTheSettingsScreen() {
		assertEquals(Settings.class.getName(), click(R.id.settings).getComponent().getClassName());
	}

	@Test
	public void useNowPreviewsTheWallpaperFromApi16AndOffersTheChooserBelow() {
		Intent preview = click(R.id.useNow);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(launcher, WallPaper.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		int sdk = Build.VERSION.SDK_INT;
		// Setting SDK_INT to 15 makes the launcher take its branch for releases below 16; the
		// finally block restores it because the static field would otherwise leak into later
		// tests.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(R.id.useNow).getAction());
			assertEquals(launcher.getString(R.string.choseLWP), ShadowToast.getTextOfLatestToast());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void backFinishesAndShowsTheExitAdEverySecondPress() {
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
		assertTrue(launcher.getSharedPreferences("appbrain", 0).getBoolean("Ad", false));
		assertFalse(logs("AppBrain").contains("exit interstitial"));

		// The second launch reads the "Ad" flag that the first press stored as true, so its back
		// press shows the interstitial and stores false.
		AppLauncher second = Robolectric.buildActivity(AppLauncher.class).setup().get();
		second.onBackPressed();
		assertTrue(second.isFinishing());
		assertFalse(second.getSharedPreferences("appbrain", 0).getBoolean("Ad", true));
		assertTrue(logs("AppBrain").contains("exit interstitial"));
	}
}
