/*
 * Shows the banner ad once it has loaded. AppLauncher keeps the ad view hidden until then.
 */
package com.solnoza.moonlove;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class  AdLoadListener extends AdListener{

	final AppLauncher launcher;
	AdLoadListener(AppLauncher adAppLauncher) {
		launcher = adAppLauncher;
	}
	public void onAdLoaded(){
		if (launcher.adView != null) {
			launcher.adView.setVisibility(View.VISIBLE);
		}
	}
}
