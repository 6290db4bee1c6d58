/*
 * Builds album list rows by passing its arguments unchanged to CategoryCustomAdapter, which draws
 * each row.
 */
package com.BraleTo.guide;

import android.content.Context;

import java.util.List;

/**
 * Rows as CategoryCustomAdapter shows them.
 */
public class AlbumCustomAdapter extends CategoryCustomAdapter {

	public AlbumCustomAdapter(Context context, int resource, List<SingleItem> items) {
		super(context, resource, items);
	}
}
