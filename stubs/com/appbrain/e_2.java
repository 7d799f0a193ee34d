/* Stand-in for the AppBrain SDK (com.appbrain), which is not served here: it shows no ads and
   logs what it would show. */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class e_2 {

	static final String TAG = "AppBrain";
	private static final Ads ads = new Ads();

	/** Starts the SDK. */
	public static void a(Context context) {
		Log.i(TAG, "started");
	}

	/** The ads object. It is of another type, so that e_2.a(activity) still means a(Context). */
	public static Ads a() {
		return ads;
	}

	public static class Ads {

		/** The offer wall. */
		public void b(Activity activity) {
			Log.i(TAG, "offer wall");
		}

		/** The exit interstitial. */
		public void a(Activity activity) {
			Log.i(TAG, "exit interstitial");
		}
	}
}
