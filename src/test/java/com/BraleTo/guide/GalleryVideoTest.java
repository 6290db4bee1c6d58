/*
 * Checks the gallery and video screens against the sample server data. The gallery test opens
 * SimpleImageActivity for content 1 and waits until its pager fragment exists. It then checks that
 * the pager has two pages, that the static URL array holds the harbour and old-town pictures, and
 * that the first page ends up showing a loaded bitmap. The video test checks the player's path and
 * its screen name.
 */
package com.BraleTo.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GalleryVideoTest extends AppTest {

	@Test
	public void galleryPagesThePlacesPicturesFromTheServer() throws Exception {
		SimpleImageActivity gallery = Robolectric.buildActivity(SimpleImageActivity.class,
				new Intent().putExtra("content_id", 1.0)).setup().get();
		waitFor(() -> gallery.getSupportFragmentManager().findFragmentByTag("ImagePagerFragment") != null);
		Fragment pages = gallery.getSupportFragmentManager().findFragmentByTag("ImagePagerFragment");
		ViewPager pager = (ViewPager) ((ViewGroup) pages.getView()).getChildAt(0);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, SimpleImageActivity.imageUrls.length);
		// Both orders match, so the test does not depend on the order in which the URLs arrive.
		assertTrue(String.join(" ", SimpleImageActivity.imageUrls).matches(
				".*/harbour.png .*/old-town.png|.*/old-town.png .*/harbour.png"));

		waitFor(() -> pager.getChildCount() > 0
				&& ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void videoPlaysItsUrl() {
		Video video = Robolectric.buildActivity(Video.class,
				new Intent().putExtra("url", "https://videos.invalid/harbour-walk.mp4")).setup().get();
		assertEquals("https://videos.invalid/harbour-walk.mp4",
				shadowOf((VideoView) video.findViewById(R.id.surface_view)).getVideoPath());
		assertEquals("Video Player", lastScreen());
	}
}
