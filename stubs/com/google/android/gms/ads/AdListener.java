/* Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here: no ad
   network is asked. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
