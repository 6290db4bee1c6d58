package com.BraleTo.guide.weather;

import android.location.Location;

/**
 * Holds the shared location and day weather; fields are public and unsynchronized.
 */
public class User {
	private static User INSTANCE 	=  new User();
	public Location location;
	public Weather dayWeather;
	private User() { }
	
	/*
	 * singleton pattern: only one INSTANCE exists
	 * in the app
	 */
	public static User getInstance(){
		return INSTANCE;
	}
}
