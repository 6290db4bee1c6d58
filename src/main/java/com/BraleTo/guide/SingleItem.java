package com.BraleTo.guide;

/**
 * One list row: its cover drawable, its name and the URL of its picture.
 */
public class SingleItem {

	private int cover;
	private String name;
	private String url;

	/**
	 * url may be null or empty; the adapters then show the cover resource instead.
	 */
	public SingleItem(int cover, String name, String url) {
		this.cover = cover;
		this.name = name;
		this.url = url;
	}

	public int getCover() {
		return cover;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
