package com.BraleTo.guide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists one content's albums from the Parse table and opens the matching video list when a row is
 * tapped.
 */
public class AlbumListActivity  extends Activity {
	
	private InterstitialAd interstitial;
	
    private static final String LOG_TAG = "Interstitial";
	// album table name
    public static String table = "AlbumVideo";
	public static String name = "name";
	public static String image = "image";
	/**
	 * Static and shared across instances; rebuilt on every load, with row positions matching
	 * singleItems so a tapped position indexes both.
	 */
	public static ArrayList<HashMap<String, String>> travelguide = new ArrayList<HashMap<String, String>>();
	
	Double content_id;
	
	String type = "";
	private List<ParseObject> albums; // to save remote data table
	List<SingleItem> singleItems; // list of album cover and name
	ListView listView;
	int cate_id = 0;
	private Dialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview);
		
		
		Tracker t = ((ApplicationConfig) getApplication()).getTracker(
			    ApplicationConfig.TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName("AlbumListActivity");

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
		
		// receive content id from previous activity
		
		Bundle b = getIntent().getExtras();
		// A missing extras bundle leaves content_id null and cate_id 0; the query then filters on
		// a null content_id.
		try {
			// Read as a double, so the caller must put a Double; any other type makes getDouble
			// return 0.0.
			content_id = b.getDouble("content_id");
			
			cate_id = b.getInt("cate_id");
		} catch (Exception e) {

		}

		TextView emptyText = (TextView) findViewById(R.id.empty);
		emptyText.setVisibility(View.INVISIBLE); // hide empty text
		
		new RemoteDataTask().execute(); // call the background task
	}
	
	
	/**
	 * interstitial is never assigned in this class, so calling this throws a NullPointerException.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    } 
	  }
	
	@Override
    public void onBackPressed() {
        // Starts a new SubCatActivity instead of finishing, passing cate_id back so it reloads the
        // same category.
        Intent i = new Intent(getApplicationContext(), SubCatActivity.class);
		i.putExtra("cate_id", cate_id);
		startActivity(i);
    } 
	
	
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements
			AdapterView.OnItemClickListener {

		@Override
		protected Void doInBackground(Void... params) {
			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(table);
			// Uses the network first and falls back to the local cache when offline.
			query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
			// Caps the result at 1800 rows; further matching rows are not returned.
			query.setLimit(1800);
			query.orderByAscending("SNo");
			query.whereEqualTo("content_id", content_id);
			
			try {
				// On failure albums stays null, which onPostExecute reports with a toast.
				albums = query.find();
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(AlbumListActivity.this, "",
					"Loading List", true);
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {

			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread; both lists are rebuilt together so positions stay aligned.
			singleItems = new ArrayList<>();
			// clear the travelguide
			travelguide.clear();

			if (albums != null) {
				for (ParseObject album : albums) { // get data from table
					String image_url;
					try {
						ParseFile fileObject = (ParseFile) album.get("image"); // get thumbnail url
						// A row without an image file falls back to an empty URL instead of being
						// skipped.
						image_url = fileObject.getUrl();
					} catch (Exception e) {
						e.printStackTrace();
						image_url = "";
					}

					SingleItem item = new SingleItem(R.drawable.ic_launcher, // cover
							(String) album.get(name), image_url); // album name
					singleItems.add(item); // add to the list - album
					HashMap<String, String> row = new HashMap<String, String>();
					row.put("content_id",
							album.get("content_id").toString()); // add content id to table
					row.put("image", image_url); // add link to table
					travelguide.add(row);

				}
			} else {
				Toast.makeText(AlbumListActivity.this.getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();
			}
			// Dismiss may fail if the activity was closed while loading.
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			listView = (ListView) findViewById(R.id.list); // call the list
			AlbumCustomAdapter adapter = new AlbumCustomAdapter(getApplicationContext(), // set the cover and album name to the list
					R.layout.row, singleItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);

		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			Intent i = new Intent(getApplicationContext(), ContentvideoListActivity.class);
			// send content id to the next activity
			// to get videos of that content
			i.putExtra("content_id", Double.valueOf(travelguide.get(position).get("content_id")));
			i.putExtra("cate_id", cate_id);
			i.putExtra("image", travelguide.get(position).get("image"));
			i.putExtra("type", type);
			startActivity(i);
		}

	}

}
