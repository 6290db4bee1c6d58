/*
 * Stand-in for the analytics tracker (not the real SDK): it keeps each hit it is sent, with the
 * screen name set at that time, in sentHits.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	public static final String SCREEN_NAME = "&cd";

	public final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();
	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> kept = new HashMap<String, String>(hit);
		kept.put(SCREEN_NAME, screenName);
		sentHits.add(kept);
	}
}
