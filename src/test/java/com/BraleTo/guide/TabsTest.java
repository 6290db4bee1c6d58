/*
 * Checks the place tab host and two of its tabs. placeTabs builds AndroidTabLayoutActivity with
 * one place's extras. tab reads the intent behind a tab by its tag, asserts its target class and
 * returns it, so each tab screen can be started from the exact intent the host holds. The tests
 * then check the extras each tab gets, the Details screen's server text and picture, and the Map
 * page URL.
 */
package com.BraleTo.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TabsTest extends AppTest {

	static TabHost placeTabs() {
		Intent place = new Intent().putExtra("content_id", 1.0).putExtra("cate_id", 1)
				.putExtra("latitude", 43.5081).putExtra("longnitude", 16.4402)
				.putExtra("name", "Harbour");
		return Robolectric.buildActivity(AndroidTabLayoutActivity.class, place).setup().get()
				.getTabHost();
	}

	static Intent tab(TabHost tabs, String tag, Class<?> screen) {
		// The tab's content is read as the intent its spec holds, without launching it.
		Intent intent = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void placeTabsSendTheirExtras() {
		TabHost tabs = placeTabs();
		Intent details = tab(tabs, "Details", Description.class);
		assertEquals(1.0, details.getDoubleExtra("content_id", 0), 0);
		assertEquals(1, details.getIntExtra("cate_id", 0));
		Intent map = tab(tabs, "Map", Map.class);
		assertEquals(43.5081, map.getDoubleExtra("latitude", 0), 0);
		assertEquals(16.4402, map.getDoubleExtra("longnitude", 0), 0);
		assertEquals("Harbour", map.getStringExtra("name"));
		assertEquals(1.0, tab(tabs, "Gallery", SimpleImageActivity.class).getDoubleExtra("content_id", 0), 0);
		Intent video = tab(tabs, "Video", ContentvideoListActivity.class);
		assertEquals(1.0, video.getDoubleExtra("content_id", 0), 0);
		assertEquals(1, video.getIntExtra("cate_id", 0));
	}

	@Test
	public void detailsShowThePlaceFromTheServer() throws Exception {
		Description details = Robolectric.buildActivity(Description.class,
				tab(placeTabs(), "Details", Description.class)).setup().get();
		TextView text = details.findViewById(R.id.description);
		waitFor(() -> text.length() > 0);
		assertEquals("Fishing boats and ferries along the old stone quay.", text.getText().toString());
		assertEquals("Harbour", ((TextView) details.findViewById(R.id.name)).getText().toString());
		ImageView picture = details.findViewById(R.id.picture);
		// The layout's ic_launcher image counts as not yet loaded; any other drawable means the
		// picture has arrived.
		waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.ic_launcher);
	}

	@Test
	public void mapLoadsThePageForThePlace() {
		Map map = Robolectric.buildActivity(Map.class, tab(placeTabs(), "Map", Map.class)).setup().get();
		assertEquals("Harbour", ((TextView) map.findViewById(R.id.name)).getText().toString());
		// The doubles print as 43.5081 and 16.4402, and the same pair sets both the marker and the
		// map centre at zoom 15.
		assertEquals("https://www.openstreetmap.org/?mlat=43.5081&mlon=16.4402#map=15/43.5081/16.4402",
				shadowOf((WebView) map.findViewById(R.id.map)).getLastLoadedUrl());
	}
}
