/*
 * Lists the contents of one category from the Parse table "Content" and opens a detail screen for
 * the tapped row. onCreate logs a screen view, loads a banner ad, reads the category id and starts
 * a background query under a progress dialog. When the query returns, the UI thread builds one
 * list item per record and, in the same order, fills the static lonlatList and nameList. A tap
 * uses its position to copy the content id, coordinates and name from those lists into the next
 * screen's intent.
 */
package com.BraleTo.guide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubCatActivity extends Activity {

	ListView listView;

	List<SingleItem> singleItems;

	private Dialog progressDialog;
	private List<ParseObject> contents;
	/**
	 * Stays 0 when the intent has no cate_id or no extras, so the query then asks for cate_id 0.
	 */
	int cate_id = 0;

	public static String table = "Content";

	public static String name = "name";

	/**
	 * Parallel to the adapter rows: entry n holds the content_id, latitude and longnitude of row
	 * n, and nameList entry n holds its name. Both are cleared and refilled on each load.
	 */
	public static ArrayList<HashMap<String, Double>> lonlatList = new ArrayList<HashMap<String, Double>>();
	public static ArrayList<HashMap<String, String>> nameList = new ArrayList<HashMap<String, String>>();
 
	String locaationname;

	int latitude = 0;
	int longnitude = 0;
	private InterstitialAd interstitial;
	private static final String LOG_TAG = "Interstitial";

	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview);

		
	
		
	
		// GA TRACKER
		// Get tracker.
		Tracker t = ((ApplicationConfig) getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName("SubCatActivity");

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		
		// The emulator is registered as a test device, so ads requested there are test ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // EMULATOR
		.build();
		adView.loadAd(adRequest);

 

		Bundle extras = getIntent().getExtras();

		try {
			cate_id = extras.getInt("cate_id");

		} catch (Exception e) {
		}

		TextView emptyText = (TextView) findViewById(R.id.empty);
		emptyText.setVisibility(View.INVISIBLE);

		// Load the contents in the background
		new RemoteDataTask().execute();

	}

	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	// Go to the category list when back is pressed
	public void onBackPressed() {
		// super.onBackPressed is not called, so back opens CategoryListActivity instead of this
		// method finishing the screen.
		Intent i = new Intent(getApplicationContext(),
				CategoryListActivity.class);
		startActivity(i);
	}

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// True when the system reports an active network, false when it reports none.
		return cm.getActiveNetworkInfo() != null;
	}

	// Loads the contents of this category from Parse
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements
			AdapterView.OnItemClickListener {

		@Override
		protected Void doInBackground(Void... params) {

			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
					SubCatActivity.table);
			query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
			query.setLimit(1800);
			// Ordered by id_order so the rows, and with them the tap positions, follow that field;
			// at most 1800 rows, network first, cache on network failure.
			query.orderByAscending("id_order");
			query.whereEqualTo("cate_id", cate_id);

			try {

				contents = query.find();

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(SubCatActivity.this, "",
					"Please Wait..!!!", true);

			super.onPreExecute();

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected void onPostExecute(Void result) {

			// A fresh list on each load, so a failed query leaves the adapter with no rows rather
			// than stale ones.
			singleItems = new ArrayList<SingleItem>();

			lonlatList.clear();
			nameList.clear();

			// contents is null only when the query threw; the list is then filled with an empty
			// adapter after the toast.
			if (contents != null) {

				for (ParseObject content : contents) {

					String thumb_url;

					try {
						thumb_url = content
								.getString("thumbnaildesc_url");

					} catch (Exception e) {
						// A record whose thumbnail field cannot be read still gets a row, with an
						// empty thumbnail URL.
						thumb_url = "";
						e.printStackTrace();
					}

					SingleItem items = new SingleItem(R.drawable.ic_launcher,
							(String) content.get(SubCatActivity.name),
							thumb_url);

					singleItems.add(items);

					HashMap<String, Double> lonlat = new HashMap<String, Double>();
					HashMap<String, String> map = new HashMap<String, String>();

					lonlat.put("content_id",
							content.getDouble("content_id"));

					map.put("name", content.getString("name"));

					lonlat.put("latitude", content.getDouble("latitude"));
					lonlat.put("longnitude",
							content.getDouble("longnitude"));

					lonlatList.add(lonlat);
					nameList.add(map);
				}

			}

			else {
				Toast.makeText(
						getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();

			}
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Fill the list
			listView = (ListView) findViewById(R.id.list);

			SubCatAdapter adapter = new SubCatAdapter(getApplicationContext(),
					R.layout.row, singleItems);
			listView.setAdapter(adapter);
			// The task itself handles taps, reading the static lists filled above.
			listView.setOnItemClickListener(this);

		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			// With no network reported, no screen opens and only the toast shows.
			if (isNetworkConnected()) {

				Intent i = new Intent(getApplicationContext(),
						AndroidTabLayoutActivity.class);

				// arg2 is the tapped position; the lists were built in the same loop as
				// singleItems, so position 2 reads the third record's values.
				i.putExtra("content_id", lonlatList.get(arg2).get("content_id"));

				i.putExtra("cate_id", cate_id);

				i.putExtra("latitude", lonlatList.get(arg2).get("latitude"));
				i.putExtra("longnitude", lonlatList.get(arg2).get("longnitude"));

				i.putExtra("name", nameList.get(arg2).get("name"));

				startActivity(i);

			} else {
				Toast.makeText(
						getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();
			}

		}

	}
}
