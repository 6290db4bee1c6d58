/*
 * Builds a ViewPager in code and pages through the static SimpleImageActivity.imageUrls array,
 * which must be filled before onCreateView runs. ImageAdapter keeps that array and creates one
 * ImageView for each position it is asked for. It adds the view to the pager and starts an
 * asynchronous load by URL; destroyItem removes the view again.
 */
package com.BraleTo.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pages through SimpleImageActivity.imageUrls, one picture a page.
 */
public class ImagePagerFragment extends BasesFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewPager pager = new ViewPager(getActivity());
		// The array reference is taken once here, so assigning a new array to imageUrls later does
		// not reach this pager.
		pager.setAdapter(new ImageAdapter(SimpleImageActivity.imageUrls));
		return pager;
	}

	private static class ImageAdapter extends PagerAdapter {

		private final String[] images;

		ImageAdapter(String[] images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			container.addView(imageView);
			ImageLoader.getInstance().displayImage(images[position], imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own ImageView, so identity comparison finds it.
			return view == object;
		}
	}
}
