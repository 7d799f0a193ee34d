/*
 * Tests the live wallpaper by calling WallPaper and its engines the way Android's wallpaper
 * manager does, then inspecting the scene through the statics that WallPaper and WallPaperLayer
 * expose. runFrames idles the main looper for a span of time, and the tests expect the scene's
 * actions to advance over that span. The screen is Robolectric's default of 470 px tall, and the
 * background asset is 48 x 32. The tests cover layout, the firework cycle, scrolling, the touch
 * trail, rotation, pausing, several engines, asset decoding and the touch-effect setting.
 */
package com.solnoza.moonlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.solnoza.setting.Settings;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallPaperTest {

	private WallPaper service;

	@Before
	public void startService() {
		// WallPaper's static fields outlive a test, as they would a service in one process.
		WallPaper.engineCount = 0;
		WallPaper.lastOffset = 0;
		WallPaper.sceneReset = false;
		// create() runs only the service's onCreate; engines are made later by showEngine.
		service = Robolectric.buildService(WallPaper.class).create().get();
	}

	/** What Android's wallpaper manager does to show the wallpaper. */
	private WallPaperEngine showEngine() {
		// onCreateEngine is declared to return a plain Engine, so the cast is needed to reach
		// WallPaperEngine's own members.
		WallPaperEngine engine = (WallPaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		return engine;
	}

	private static void runFrames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void touch(WallPaperEngine engine, int action, float x, float y) {
		// Down time, event time and meta state are 0; x and y are screen coordinates with y
		// pointing down.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void startBuildsAndRunsTheScene() {
		showEngine();
		Director director = Director.getInstance();
		assertSame(director, WallPaper.director);
		assertSame(service, director.getContext());
		assertSame(WallPaper.layer, director.getRunningScene().getChildren().get(0));

		// The 48 x 32 placeholder background is scaled to the 470 px screen height.
		assertEquals(48, WallPaperLayer.background.getWidth(), 0);
		// The scale is 470 / 32 = 14.6875, so the content width is 48 × 14.6875 = 705.
		assertEquals(470f / 32, WallPaper.scale, 1e-5);
		assertEquals(48 * 470f / 32, WallPaper.contentWidth, 1e-3);
		List<Node> children = WallPaper.layer.getChildren();
		assertEquals(List.of(WallPaperLayer.background, WallPaperLayer.starSystem, WallPaperLayer.fireworkSprite),
				children.subList(0, 3));
		// The star system stays stopped until the first firework bursts.
		assertFalse(WallPaperLayer.starSystem.isActive());
		ParticleSystem meteors = (ParticleSystem) children.get(3);
		assertTrue(meteors.isActive());
		// In GL coordinates, with y pointing up, 490 lies 20 px above the top of the 470 px
		// screen.
		assertEquals(200, meteors.getPositionX(), 0);
		assertEquals(490, meteors.getPositionY(), 0);
		assertSame(WallPaper.layer.pDraggingSystem, children.get(4));
		assertFalse(WallPaper.layer.pDraggingSystem.isActive());
	}

	@Test
	public void fireworkRisesThenBurstsIntoStarsEverySixAndAHalfSeconds() {
		showEngine();
		Sprite firework = WallPaperLayer.fireworkSprite;
		// With a content width of 705, the burst height is 0.6 × 705 = 423.
		float top = WallPaper.contentWidth * 0.6f;
		runFrames(250);
		assertTrue(firework.isVisible());
		assertTrue(firework.getPositionY() > 0 && firework.getPositionY() < top);

		// By 550 ms the rocket has burst: it is hidden, and the star system has been moved to the
		// burst point and restarted.
		runFrames(300);
		assertFalse(firework.isVisible());
		assertEquals(WallPaper.contentWidth / 2, WallPaperLayer.starSystem.getPositionX(), 1e-3);
		assertEquals(top, WallPaperLayer.starSystem.getPositionY(), 1e-3);
		assertTrue(WallPaperLayer.starSystem.isActive());

		// At 6550 ms the next cycle has begun, so the rocket is visible again.
		runFrames(6000);
		assertTrue(firework.isVisible());
	}

	@Test
	public void homeScreenScrollMovesTheLayerByTheChangeOfOffset() {
		WallPaperEngine engine = showEngine();
		// span is how far the layer can scroll; an offset of 0.5 moves it by −span / 2, and going
		// from 0.5 to 1 moves it a further −span / 2.
		float span = WallPaper.contentWidth - WallPaper.screenWidth;
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		assertEquals(-span / 2, WallPaper.layer.getPositionX(), 1e-3);
		engine.onOffsetsChanged(1f, 0, 0.5f, 0, 0, 0);
		assertEquals(-span, WallPaper.layer.getPositionX(), 1e-3);
		assertEquals(1f, WallPaper.lastOffset, 0);
	}

	@Test
	public void touchTrailFollowsTheDragAndIsParkedOnRelease() {
		WallPaperEngine engine = showEngine();
		ParticleSystem trail = WallPaper.layer.pDraggingSystem;
		touch(engine, MotionEvent.ACTION_DOWN, 100, 200);
		assertTrue(trail.isActive());
		assertEquals(100, trail.getPositionX(), 1e-3);
		// The touch y of 200 becomes 470 − 200 = 270 because the trail's position is in GL
		// coordinates.
		assertEquals(470 - 200, trail.getPositionY(), 1e-3);

		touch(engine, MotionEvent.ACTION_MOVE, 140, 260);
		assertEquals(140, trail.getPositionX(), 1e-3);
		assertEquals(470 - 260, trail.getPositionY(), 1e-3);
		touch(engine, MotionEvent.ACTION_MOVE, 143, 264);
		// The (3, 4) step from (140, 260) leaves y at 210, so the trail does not follow a move
		// that small; the (10, 20) step that comes next is followed.
		assertEquals(470 - 260, trail.getPositionY(), 1e-3);
		touch(engine, MotionEvent.ACTION_MOVE, 150, 280);
		assertEquals(150, trail.getPositionX(), 1e-3);
		assertEquals(470 - 280, trail.getPositionY(), 1e-3);

		touch(engine, MotionEvent.ACTION_UP, 150, 280);
		// On release the trail is parked at (640, 940), beyond both the width and the height of
		// the screen, and the touch offsets return to 0.
		assertEquals(640, trail.getPositionX(), 0);
		assertEquals(940, trail.getPositionY(), 0);
		assertEquals(0, WallPaper.layer.touchOffsetX, 0);
		assertEquals(0, WallPaper.layer.touchOffsetY, 0);
	}

	@Test
	public void touchEffectOffBuildsOnlyBackgroundAndMeteors() {
		// The preference is committed before showEngine because the layer reads "isopen" only when
		// it is built.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("isopen", false).commit();
		WallPaperEngine engine = showEngine();
		touch(engine, MotionEvent.ACTION_DOWN, 100, 200);
		touch(engine, MotionEvent.ACTION_MOVE, 160, 260);
		touch(engine, MotionEvent.ACTION_UP, 160, 260);
		List<Node> children = WallPaper.layer.getChildren();
		// Only the background and the meteors are built, and touches on a layer without a trail
		// add nothing.
		assertEquals(2, children.size());
		assertSame(WallPaperLayer.background, children.get(0));
		assertNull(WallPaper.layer.pDraggingSystem);
	}

	@Test
	public void rotationRebuildsTheLayerOnTheNextResume() {
		WallPaperEngine engine = showEngine();
		WallPaperLayer first = WallPaper.layer;
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		Configuration config = new Configuration();
		// A configuration whose orientation is left undefined does not request a rebuild.
		service.onConfigurationChanged(config);
		assertFalse(WallPaper.sceneReset);

		// The new qualifiers change the display metrics, so the screen is now 470 px wide.
		RuntimeEnvironment.setQualifiers("+land");
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		service.onConfigurationChanged(config);
		assertEquals(470, WallPaper.screenWidth, 0);
		assertTrue(WallPaper.sceneReset);
		// Hiding and then showing the wallpaper is the resume that performs the pending rebuild.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);

		assertNotSame(first, WallPaper.layer);
		assertSame(WallPaper.layer, Director.getInstance().getRunningScene().getChildren().get(0));
		// The rebuilt layer starts unscrolled: lastOffset and the background's x position both
		// return to 0.
		assertEquals(0, WallPaper.lastOffset, 0);
		assertEquals(0, WallPaperLayer.background.getPositionX(), 0);
		// Wider than tall: the background is scaled to the screen width.
		assertEquals(470f / 48, WallPaper.scale, 1e-5);
	}

	@Test
	public void hiddenWallpaperPausesTheDirector() {
		WallPaperEngine engine = showEngine();
		// 200 ms pass while the wallpaper is hidden, and a frame drawn by hand then leaves the
		// rocket where it was, because the director is paused.
		runFrames(100);
		engine.onVisibilityChanged(false);
		float y = WallPaperLayer.fireworkSprite.getPositionY();
		runFrames(200);
		Director.getInstance().onDrawFrame(null);
		assertEquals(y, WallPaperLayer.fireworkSprite.getPositionY(), 0);

		engine.onVisibilityChanged(true);
		runFrames(100);
		assertTrue(WallPaperLayer.fireworkSprite.getPositionY() > y);
	}

	@Test
	public void laterEnginesReuseTheSceneAndTheLastOneEndsTheDirector() {
		WallPaperEngine preview = showEngine();
		WallPaperLayer layer = WallPaper.layer;
		// A second engine, such as a preview shown alongside the home screen, reuses the scene
		// that is already running instead of building a new layer.
		WallPaperEngine home = showEngine();
		assertSame(layer, WallPaper.layer);
		assertEquals(2, WallPaper.engineCount);

		// The director ends the scene only when the engine count drops back to 0.
		preview.onDestroy();
		assertNotNull(Director.getInstance().getRunningScene());
		home.onDestroy();
		assertNull(Director.getInstance().getRunningScene());
		assertEquals(0, WallPaper.engineCount);
	}

	@Test
	public void everyAssetDecodesThroughTheLayersDecoderToAnImage() throws Exception {
		showEngine();
		// Texture2D passes every asset's bytes through this decoder before reading their size.
		assertSame(WallPaper.layer, Director.getResourceDecoder());
		for (String name : new String[] {"bg.jpg", "firework.png", "gesture.png", "stars.png", "meteor.png"}) {
			try (InputStream in = service.getAssets().open(name)) {
				byte[] data = Director.getResourceDecoder().decode(in.readAllBytes());
				assertNotNull(name, ImageIO.read(new ByteArrayInputStream(data)));
			}
		}
	}

	@Test
	public void changingTheTouchEffectSettingRebuildsTheLayerWithIt() {
		WallPaperEngine engine = showEngine();
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertTrue(((CheckBoxPreference) settings.findPreference("isopen")).isChecked());
		// Clicking the first list item toggles the checkbox off, which stores false and makes
		// onPreferenceChange request a rebuild.
		settings.getListView().performItemClick(null, 0, 0);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("isopen", true));
		assertTrue(WallPaper.sceneReset);

		engine.onVisibilityChanged(false);
		// The rebuild happens only at this resume, when the new layer reads "isopen" as false.
		engine.onVisibilityChanged(true);
		assertFalse(WallPaper.layer.isTouchEffect);
	}
}
