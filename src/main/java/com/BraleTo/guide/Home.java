/*
 * Launcher screen that records a "Home" screen view on the shared tracker when it is created. It
 * then makes the categories button start CategoryListActivity. HomeTest checks both the screen
 * name and the started activity.
 */
package com.BraleTo.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The launcher screen; its button opens the category list.
 */
public class Home extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		Tracker t = ((ApplicationConfig) getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);
		t.setScreenName("Home");
		t.send(new HitBuilders.AppViewBuilder().build());

		findViewById(R.id.categories).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), CategoryListActivity.class));
			}
		});
	}
}
