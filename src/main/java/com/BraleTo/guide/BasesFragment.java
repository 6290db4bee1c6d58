/*
 * Abstract fragment base whose instances each declare, at creation, that they add options-menu
 * items.
 */
package com.BraleTo.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BasesFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	};
}
