/*
 * Drives the category, place, video and album list screens against the sample server. Each test
 * starts an activity through Robolectric and waits until its list has an adapter. It then checks
 * the row names in order, the extras sent to the next screen, and where back leads. The last test
 * points Parse at an unused local port to check that each list shows the connection toast.
 */
package com.BraleTo.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.parse.Parse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListsTest extends AppTest {

	/**
	 * The same text that Description shows on a failed fetch; the list screens are expected to
	 * show it too.
	 */
	static final String OFFLINE = "Can not get data, make sure your internet is connected";

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Waits until the screen sets an adapter, which these tests treat as the end of loading.
	 */
	static ListView loaded(Activity activity) throws Exception {
		ListView list = activity.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((SingleItem) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Takes the next recorded start off the queue, so each call consumes one intent and checking
	 * two starts needs two calls.
	 */
	static Intent started(Activity activity, Class<?> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void categoriesInOrderShowTheirPicturesAndOpenTheirPlaces() throws Exception {
		CategoryListActivity activity = start(CategoryListActivity.class, new Intent());
		ListView list = loaded(activity);
		assertEquals(Arrays.asList("Culture", "Coast"), names(list));
		assertEquals("Categories", lastScreen());

		// Culture is expected to take the empty-URL branch of CategoryCustomAdapter and show its
		// cover resource. Coast must get a bitmap loaded from its URL.
		ImageView cover = list.getAdapter().getView(0, null, list).findViewById(R.id.cover);
		assertEquals(R.drawable.ic_launcher, shadowOf(cover.getDrawable()).getCreatedFromResId());
		ImageView picture = list.getAdapter().getView(1, null, list).findViewById(R.id.cover);
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

		// Clicking Coast, the second row, must pass cate_id 1 to the place list.
		list.performItemClick(null, 1, 1);
		assertEquals(1, started(activity, SubCatActivity.class).getIntExtra("cate_id", 0));
		// Back must start Home as a new activity, which started() checks.
		activity.onBackPressed();
		started(activity, Home.class);
	}

	@Test
	public void placesInOrderOpenTheirTabsOrWarnOffline() throws Exception {
		SubCatActivity activity = start(SubCatActivity.class, new Intent().putExtra("cate_id", 1));
		ListView list = loaded(activity);
		assertEquals(Arrays.asList("Old Town", "Harbour"), names(list));

		list.performItemClick(null, 1, 1);
		Bundle place = started(activity, AndroidTabLayoutActivity.class).getExtras();
		assertEquals(1.0, place.getDouble("content_id"), 0);
		assertEquals(1, place.getInt("cate_id"));
		// The longitude travels under the key longnitude, the spelling that Map reads.
		assertEquals(43.5081, place.getDouble("latitude"), 0);
		assertEquals(16.4402, place.getDouble("longnitude"), 0);
		assertEquals("Harbour", place.getString("name"));

		// With no active network, the click must start nothing and the offline toast must be
		// shown.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());

		activity.onBackPressed();
		started(activity, CategoryListActivity.class);
	}

	@Test
	public void videosInOrderOpenThePlayerAndNoneIsSaid() throws Exception {
		ContentvideoListActivity activity = start(ContentvideoListActivity.class,
				new Intent().putExtra("content_id", 1.0).putExtra("cate_id", 1));
		ListView list = loaded(activity);
		assertEquals(Arrays.asList("Boats at dusk", "Harbour walk"), names(list));
		list.performItemClick(null, 0, 0);
		assertEquals("https://videos.invalid/boats-at-dusk.mp4",
				started(activity, Video.class).getStringExtra("url"));

		// Content 2 has no videos in the sample data, so the list stays empty and a toast says so.
		ListView none = loaded(start(ContentvideoListActivity.class,
				new Intent().putExtra("content_id", 2.0).putExtra("cate_id", 1)));
		assertEquals(0, none.getAdapter().getCount());
		assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void albumsOpenTheirPlacesVideosAndBackShowsThemAgain() throws Exception {
		AlbumListActivity albums = start(AlbumListActivity.class,
				new Intent().putExtra("content_id", 1.0).putExtra("cate_id", 1));
		ListView list = loaded(albums);
		assertEquals(Arrays.asList("Harbour films"), names(list));

		list.performItemClick(null, 0, 0);
		// Robolectric does not run started intents, so the test builds the next screen by hand
		// from the recorded intent.
		ContentvideoListActivity videos = start(ContentvideoListActivity.class,
				started(albums, ContentvideoListActivity.class));
		assertEquals(2, loaded(videos).getAdapter().getCount());

		videos.onBackPressed();
		// Back from the videos must restart the album list with enough extras to reload the same
		// album.
		AlbumListActivity back = start(AlbumListActivity.class,
				started(videos, AlbumListActivity.class));
		assertEquals(Arrays.asList("Harbour films"), names(loaded(back)));
		back.onBackPressed();
		assertEquals(1, started(back, SubCatActivity.class).getIntExtra("cate_id", 0));
	}

	@Test
	public void listsSayWhenTheServerIsUnreachable() throws Exception {
		// Clears the Parse state from application start-up so that Parse can be initialized again
		// against an unreachable server.
		resetParse();
		Parse.initialize(new Parse.Configuration.Builder(RuntimeEnvironment.getApplication())
				.applicationId("guide").server("http://localhost:9/parse/").build());
		// Parse retries a failed request four times, waiting 1 s, then 2 s, 4 s and 8 s.
		Method retryDelay = Class.forName("com.parse.ParseRequest")
				.getDeclaredMethod("setDefaultInitialRetryDelay", long.class);
		retryDelay.setAccessible(true);
		// With a first delay of 1 ms the four retries wait 1, 2, 4 and 8 ms, 15 ms in all instead
		// of 15 s, well inside waitFor's 20 s limit.
		retryDelay.invoke(null, 1L);
		Intent place = new Intent().putExtra("content_id", 1.0).putExtra("cate_id", 1);
		for (Class<? extends Activity> screen : Arrays.asList(CategoryListActivity.class,
				SubCatActivity.class, ContentvideoListActivity.class, AlbumListActivity.class)) {
			// Counting toasts before each start tells this screen's toast apart from the previous
			// screen's, which has the same text.
			int shown = ShadowToast.shownToastCount();
			start(screen, place);
			waitFor(() -> ShadowToast.shownToastCount() > shown);
			assertEquals(screen.getSimpleName(), OFFLINE, ShadowToast.getTextOfLatestToast());
		}
		// Puts back the 1000 ms first delay so that later tests in the same JVM keep normal retry
		// timing.
		retryDelay.invoke(null, 1000L);
	}
}
