package com.BraleTo.guide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.Parse;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Base of the tests: the app runs as the manifest starts it, against the Parse Server that
 * server/start.sh runs with its sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Runs the main looper until the condition holds, as the background tasks finish. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// The limit covers all polling. Each pass runs queued main-thread work, then sleeps 20 ms
		// so background threads can progress.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static Tracker tracker() {
		return ((ApplicationConfig) RuntimeEnvironment.getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);
	}

	/**
	 * Screen name of the most recent hit; throws when none has been sent yet.
	 */
	static String lastScreen() {
		return tracker().sentHits.get(tracker().sentHits.size() - 1).get(Tracker.SCREEN_NAME);
	}

	/** Parse and the image loader keep static state, while each test has a new Application. */
	@After
	public void resetLibraries() throws Exception {
		// Torn down so the next test's Application can init it again with its own context.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		resetParse();
	}

	static void resetParse() throws Exception {
		// Clears Parse's private static state by reflection so the next initialize starts fresh;
		// the names are internals of the Parse SDK.
		Field queue = Parse.class.getDeclaredField("eventuallyQueue");
		queue.setAccessible(true);
		queue.set(null, null);
		Class<?> core = Class.forName("com.parse.ParseCorePlugins");
		Method instance = core.getDeclaredMethod("getInstance");
		instance.setAccessible(true);
		Method reset = core.getDeclaredMethod("reset");
		reset.setAccessible(true);
		reset.invoke(instance.invoke(null));
		Method plugins = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
		plugins.setAccessible(true);
		plugins.invoke(null);
	}
}
