/* Stand-in for the GL wallpaper base library (gl.wallpaper.base), which this project cannot get:
   a plain WallpaperService without GL. */
package gl.wallpaper.base;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
}
