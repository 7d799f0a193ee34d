/* Stand-in for the GL wallpaper base library (gl.wallpaper.base), which this project cannot get:
   a plain WallpaperService without GL. */
package gl.wallpaper.base;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

/**
 * A wallpaper engine that hands frames to its renderer on the main looper while it is resumed.
 * Becoming visible resumes it, becoming hidden pauses it.
 */
public class GLEngine extends WallpaperService.Engine {

	private static final long FRAME_MILLIS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private GLSurfaceView.Renderer renderer;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			renderer.onDrawFrame(null);
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public GLEngine(GLWallpaperService service) {
		service.super();
	}

	public void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			onResume();
		} else {
			onPause();
		}
	}

	public void onResume() {
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public void onPause() {
		handler.removeCallbacks(frame);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(frame);
		super.onDestroy();
	}
}
