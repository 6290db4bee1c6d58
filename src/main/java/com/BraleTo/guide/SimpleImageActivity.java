/*
 * Fetches the image URLs stored for one content id in the Parse table "Image" and hands them to an
 * image pager. onCreate reads the id from the intent and starts a background task that queries off
 * the UI thread while a progress dialog shows. Back on the UI thread, the task copies each URL
 * into the static imageUrls array and imagePaths list, then shows an ImagePagerFragment in the
 * content view, or a toast when the query failed.
 */
package com.BraleTo.guide;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimpleImageActivity extends FragmentActivity {

	static ArrayList<String> imagePaths = new ArrayList<String>();

	// 做成一个全局变量供其他Activity调用
	public static String[] imageUrls;

	private List<ParseObject> images;

	// Column holding the image URL
	public static String url = "img_url";

	// Table holding the images
	public static String table = "Image";

	
	private Dialog progressDialog;

	private InterstitialAd interstitial;
	

	public static ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

	Double content_id;

	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagegallery);
		// imagePaths is static and outlives the activity; clearing it before each load keeps URLs
		// from an earlier content from piling up with the new ones.
		imagePaths.clear();

		Bundle extras = getIntent().getExtras();

		try {
			// Bundle.getDouble gives 0.0 when the key is absent; with no extras at all the call
			// throws, the catch swallows it and content_id stays null.
			content_id = extras.getDouble("content_id");
		} catch (Exception e) {
		}
		 

		// Load the images in the background
		new RemoteDataTask().execute();

		

	}

	// Loads the image records of this content from Parse
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements
			AdapterView.OnItemClickListener {

		@Override
		protected Void doInBackground(Void... params) {

			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
					SimpleImageActivity.table);
			query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
			// At most 1800 matching rows; the network is tried first and the local Parse cache is
			// used when that fails.
			query.setLimit(1800);
			query.orderByAscending("content_id");
			query.whereEqualTo("content_id", content_id);

			try {

				images = query.find();

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(SimpleImageActivity.this, "",
					"Please Wait..!!", true);

			super.onPreExecute();

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected void onPostExecute(Void result) {

			songsList.clear();

			// images stays null when the query threw; an empty result still opens the pager
			// with no images.
			if (images != null) {

				// Sized to the result so index i runs from 0 to size-1; three records give an
				// imageUrls of length 3, filled in query order.
				imageUrls = new String[images.size()];

				int i = 0;
				for (ParseObject img : images) {

					String img_url = (String) img.get("img_url");

					imageUrls[i++] = img_url;

					imagePaths.add(img_url);

				}

				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}

				getIntent().getIntExtra(
						"com.nostra13.example.universalimageloader.FRAGMENT_INDEX", 0);
				final String tag = ImagePagerFragment.class.getSimpleName();
				// An existing pager found by tag is reused as is; only a newly made one gets the
				// intent extras as its arguments.
				Fragment fr = getSupportFragmentManager().findFragmentByTag(tag);
				if (fr == null) {
					fr = new ImagePagerFragment();
					fr.setArguments(getIntent().getExtras());
				}
				getSupportFragmentManager().beginTransaction()
						.replace(android.R.id.content, fr, tag).commit();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();

				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

		}

	}
}
