package com.BraleTo.guide;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The Map tab: the named place marked at its latitude and longitude on an OpenStreetMap page.
 */
public class Map extends Activity {

	Double latitude;
	Double longnitude;
	String name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);

		Tracker t = ((ApplicationConfig) getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);
		t.setScreenName("Map");
		t.send(new HitBuilders.AppViewBuilder().build());

		Bundle b = getIntent().getExtras();
		try {
			// A missing extra gives 0.0. With no extras at all, the catch leaves the coordinates
			// null, and the URL then reads "null".
			latitude = b.getDouble("latitude");
			// The sender spells the key "longnitude".
			longnitude = b.getDouble("longnitude");
			name = b.getString("name");
		} catch (Exception e) {

		}

		((TextView) findViewById(R.id.name)).setText(name);

		WebView map = (WebView) findViewById(R.id.map);
		// The OpenStreetMap page needs JavaScript to draw its map.
		map.getSettings().setJavaScriptEnabled(true);
		map.setWebViewClient(new WebViewClient()); // keep the map inside the tab
		// For 43.5081, 16.4402 this gives ?mlat=43.5081&mlon=16.4402#map=15/43.5081/16.4402, a
		// marker at zoom 15.
		map.loadUrl("https://www.openstreetmap.org/?mlat=" + latitude + "&mlon=" + longnitude
				+ "#map=15/" + latitude + "/" + longnitude);
	}
}
