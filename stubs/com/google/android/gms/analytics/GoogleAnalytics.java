/*
 * Stand-in for the analytics service (not the real SDK): it hands out trackers that keep what
 * they are sent on this device; nothing is reported anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * The tracking id is ignored here; the SDK uses it for the property hits go to.
	 */
	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
