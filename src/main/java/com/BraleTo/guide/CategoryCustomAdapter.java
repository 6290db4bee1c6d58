package com.BraleTo.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows each item's name and its picture, loaded from its URL, or its cover when it has none.
 */
public class CategoryCustomAdapter extends ArrayAdapter<SingleItem> {

	private final int resource;

	public CategoryCustomAdapter(Context context, int resource, List<SingleItem> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused. A new one is inflated unattached, because the list adds it
		// itself.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		SingleItem item = getItem(position);
		((TextView) row.findViewById(R.id.name)).setText(item.getName());

		ImageView cover = (ImageView) row.findViewById(R.id.cover);
		// Null and empty URLs both count as none, so the item's cover resource is shown.
		if (TextUtils.isEmpty(item.getUrl())) {
			// A recycled row may still be loading another item's picture.
			ImageLoader.getInstance().cancelDisplayTask(cover);
			cover.setImageResource(item.getCover());
		} else {
			// A non-empty URL replaces whatever the recycled row showed once the image loads.
			ImageLoader.getInstance().displayImage(item.getUrl(), cover);
		}
		return row;
	}
}
