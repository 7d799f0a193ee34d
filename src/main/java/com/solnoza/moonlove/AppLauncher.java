/*
 * Runs the launcher screen. Five buttons all route through onClick, which opens the e_2 more-apps
 * call, the publisher's store search, a share sheet, the settings screen or the live wallpaper
 * picker. A banner ad is requested while hidden and is revealed by AdLoadListener once it loads.
 * Its pause, resume and destroy follow the activity lifecycle, alongside SessionTracker. Each back
 * press finishes the activity and flips a stored flag, so e_2.a().a runs only on every second
 * press.
 */
package com.solnoza.moonlove;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solnoza.setting.Settings;
import com.session.tracking.SessionTracker;

public class AppLauncher extends Activity implements View.OnClickListener{

	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView. Window features are fixed once content is added, and
		// requesting one afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.applauncher);
		
		Button moreApp = findViewById(R.id.moreApp);
		Button myApp = findViewById(R.id.myApp);
		Button share = findViewById(R.id.share);
		Button setting = findViewById(R.id.settings);
		Button useNow = findViewById(R.id.useNow);
		
		moreApp.setOnClickListener(this);
		myApp.setOnClickListener(this);
		share.setOnClickListener(this);
		setting.setOnClickListener(this);
		useNow.setOnClickListener(this);
		
		//setup appbrain
		e_2.a(this);
		
		adView = findViewById(R.id.adView);
		// GONE rather than invisible, so the banner takes no space until AdLoadListener sees a
		// loaded ad. A failed load leaves the layout unchanged.
		adView.setVisibility(View.GONE);
		// Set the AdListener.
		adView.setAdListener(new AdLoadListener(this));
		
		// The emulator and the two listed device IDs are flagged as test devices for this request.
		AdRequest adRequest = new AdRequest.Builder()
		        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        .addTestDevice("BC119CCD3CD3EC3F7FF339FECA7A61C4")
		        .addTestDevice("91A15B1E239A2515C6B0A6858D40194F")
		        .build();
		
		
		adView.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		// Only Button sources reach the switch. An id with no case falls through without any
		// action.
		if (v instanceof Button){
			switch(v.getId()){
			case R.id.moreApp:
				e_2.a().b(this);
				break;
			case R.id.myApp:
				// The publisher name comes from R.string.author and fills the market search query.
				Intent goMarket = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("market://search?q=pub:" + getResources().getString(R.string.author)));
				startActivity(goMarket);
				break;
			case R.id.share:
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Links to this app's own store page, built from the package name. The link is
				// sent as both the subject and the body.
				String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(sharingIntent);
				break;
			case R.id.settings:
				Intent prefsActivity = new Intent(this, Settings.class);
				startActivity(prefsActivity);
				break;
			case R.id.useNow:
				// From Jelly Bean on, the intent opens this app's WallPaper service directly.
				// Older versions get the generic chooser plus a toast from R.string.choseLWP
				// asking the user to pick it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					Intent intent = new Intent();
					ComponentName cn = new ComponentName(this, WallPaper.class);
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
					startActivity(intent);
				}else{
					Toast.makeText(this, R.string.choseLWP, Toast.LENGTH_LONG).show();
					startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
				}
				break;
			}
		}
	}
	
	@Override
	public void onPause() {
		// The ad and tracker pause before super.onPause and resume after super.onResume, so each
		// pair mirrors the other.
		adView.pause();
		SessionTracker.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		SessionTracker.onResume(this);
		adView.resume();
	}

	@Override
	public void onBackPressed() {
		// The "Ad" flag starts false. The first press sets it and does nothing else, the second
		// clears it and calls e_2.a().a, and the cycle then repeats.
		SharedPreferences preferences = getSharedPreferences("appbrain", MODE_PRIVATE);
    	SharedPreferences.Editor e = preferences.edit();
    	if(!preferences.getBoolean("Ad", false)){
    		e.putBoolean("Ad", true);
    		e.commit();
    	}else{
    		e.putBoolean("Ad", false);
    		e.commit();
    		//appbrain
    		e_2.a().a(this);
    	}
    	finish();
		
	}
}
