package com.BraleTo.guide;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
