/*
 * JUnit tests drive the Processing sketch without a window: each test puts a Java2D renderer into
 * the sketch, runs setup, parks every platform off screen, holds the mouse still, then calls draw
 * directly and checks fields, pixels or printed output.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import processing.core.PApplet;
import processing.core.PGraphicsJava2D;

import static org.junit.Assert.*;

public class zunkoTest {

	zunko s = new zunko();
	PGraphicsJava2D r = new PGraphicsJava2D();

	@Before
	public void start() {
		r.setParent(s);
		r.setSize(400, 600);
		((PApplet) s).g = r;
		s.setup();
		r.beginDraw();
		for (int i = 0; i < 10; i++) {
			s.x[i] = 0;
			// At y = -500 no platform touches the player unless a test moves one.
			s.y[i] = -500;
		}
		// Equal mouseX and pmouseX means the mouse has not moved.
		s.mouseX = s.pmouseX = 200;
	}

	@Test
	public void setupLoadsImagesAndPlacesPlatforms() {
		assertEquals(400, s.back.width);
		assertEquals(110, s.dai.width);
		s.setup();
		for (int i = 0; i < 10; i++) {
			assertTrue(s.x[i] >= 0 && s.x[i] < 290);
			assertTrue(s.y[i] >= 60 * i && s.y[i] < 60 * i + 60);
		}
	}

	@Test
	public void playerFacesTheWayTheMouseMoves() {
		String[] files = { "right.png", "left.png", "center.png" };
		int[] from = { 190, 210, 200 };
		for (int k = 0; k < 3; k++) {
			s.pmouseX = from[k];
			s.draw();
			// A pixel of the expected sprite must match the screen pixel at the same spot.
			assertEquals(s.loadImage(files[k]).get(75, 75), r.get(200, 275));
		}
	}

	@Test
	public void drawScrollsPlatformsAndBackground() {
		s.y[0] = 600;
		s.x[0] = 1000;
		s.draw();
		assertEquals(1 + s.t, s.backY, 0);
		assertEquals(-100, s.y[0]);
		assertTrue(s.x[0] >= 0 && s.x[0] < 290);
		// Platforms move down by one per frame: -500 + 1 = -499.
		assertEquals(-499, s.y[1]);
	}

	@Test
	public void landingLiftsPlayerAndScrollsView() {
		s.x[0] = 150;
		s.y[0] = 269;
		s.draw();
		assertEquals(200 - 225 + 4.9f + 36 - s.t, s.playerY, 0.0001);
		assertEquals(300, s.y[0]);
	}

	float afterLanding(int line, int x) {
		// Resets state, because one test calls this several times.
		start();
		s.x[0] = x;
		s.y[0] = line - 81;
		s.draw();
		return s.playerY;
	}

	@Test
	public void hitTestEdgesOnlyFallOutside() {
		int[][] inside = { { 375, 150 }, { 345, 150 }, { 350, 16 }, { 350, 274 } };
		int[][] outside = { { 376, 150 }, { 344, 150 }, { 350, 15 }, { 350, 275 } };
		for (int k = 0; k < 4; k++) {
			assertTrue(afterLanding(inside[k][0], inside[k][1]) < 150);
			// 204.9 is the player's height after a frame with no landing.
			assertEquals(204.9f, afterLanding(outside[k][0], outside[k][1]), 0);
		}
	}

	@Test
	public void printsDistanceThenGameOverAndStops() throws Exception {
		// Reads PApplet's private looping flag to see whether noLoop was called.
		Field looping = PApplet.class.getDeclaredField("looping");
		looping.setAccessible(true);
		s.loop();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		s.playerY = 695;
		s.draw();
		assertTrue(looping.getBoolean(s));
		// The second frame prints gameover and stops the loop.
		s.draw();
		System.setOut(old);
		assertEquals("0m\n1m\ngameover\n\n", out.toString());
		assertFalse(looping.getBoolean(s));
	}
}
