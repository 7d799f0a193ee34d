/* Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here: no ad
   network is asked. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A plain view: loading an ad paints it as a solid banner and tells the listener it loaded. */
public class AdView extends View {

	private static final String TAG = "AdView";
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
		if (adListener != null) adListener.onAdLoaded();
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
