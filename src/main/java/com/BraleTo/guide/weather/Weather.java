/*
 * Holds one day's weather as a serializable set of public fields that callers fill in directly.
 */
package com.BraleTo.guide.weather;

import java.io.Serializable;
import java.util.Date;

public class Weather implements Serializable {
	
	private static final long serialVersionUID = 7468907373314597663L;
	public String iconUri;
	public String description;
	public double windSpeed;
	public double humidity;
	public double temperature;
	public Date day;
	public String place;
	public int pressure;
	public boolean isFetched;

	/**
	 * Starts with zero readings, the current time, null text fields and isFetched false, so an
	 * unfilled object can be told apart.
	 */
	public Weather(){
		this.day = new Date();
		this.pressure = 0;
		this.windSpeed = 0;
		this.humidity = 0;
		this.temperature = 0;
		this.isFetched = false;
	}
}
