package com.solnoza.setting;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.solnoza.moonlove.R;
import com.solnoza.moonlove.WallPaper;

/**
 * The wallpaper's settings screen. "isopen" lives in the default shared preferences, where
 * WallPaper reads it.
 */
public class Settings extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		findPreference("isopen").setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// A layer reads "isopen" only when it is built, so the next engine resume builds a new one.
		WallPaper.setSceneReset(true);
		return true;
	}
}
