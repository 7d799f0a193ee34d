/* Stand-in for the session tracking library (com.session.tracking), which is not served here: it
   measures sessions and logs them, and reports to no server. */
package com.session.tracking;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

public class SessionTracker {

	private static long sessionStart;

	public static void onResume(Activity activity) {
		sessionStart = SystemClock.elapsedRealtime();
	}

	public static void onPause(Activity activity) {
		Log.i("SessionTracker", activity.getClass().getSimpleName() + " session "
				+ (SystemClock.elapsedRealtime() - sessionStart) + " ms");
	}
}
