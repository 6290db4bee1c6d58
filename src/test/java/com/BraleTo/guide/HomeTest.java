/*
 * Checks that the manifest's launcher intent resolves to Home running under ApplicationConfig. It
 * also checks that Home reports its screen view and opens the category list when its button is
 * clicked. Robolectric records started activities instead of running them, so
 * getNextStartedActivity shows what the click asked for.
 */
package com.BraleTo.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

	@Test
	public void launcherOpensHomeAndHomeOpensTheCategories() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationConfig);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.BraleTo.guide");
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		assertEquals(Home.class.getName(), launcher.activityInfo.name);

		Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
		assertEquals("Home", lastScreen());
		home.findViewById(R.id.categories).performClick();
		assertEquals(CategoryListActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
