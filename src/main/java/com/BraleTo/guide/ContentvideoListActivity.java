/*
 * Shows the videos of one content item, read from the Parse Videos table, and plays the one the
 * user taps. onCreate takes content_id and cate_id from the intent, records an analytics screen
 * view and starts RemoteDataTask. The task queries the videos with that content_id sorted by SNo,
 * trying the network first and falling back to the cache. onPostExecute fills singleItems for the
 * adapter and fills the static travelguide with each video's title and URL at the same index. A
 * tap opens the Video activity with the URL at that position, and the back key starts
 * AlbumListActivity for the same content.
 */
package com.BraleTo.guide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

public class ContentvideoListActivity  extends Activity {
	private InterstitialAd interstitial;
	private static final String LOG_TAG = "Interstitial";

	public static String table = "Videos"; // table name
	public static String name = "title"; // video title
	public static String url = "url"; // url
	/**
	 * Static and shared across instances; it is cleared and refilled on each load so that entry i
	 * holds the songTitle and url of the i-th listed video.
	 */
	public static ArrayList<HashMap<String, String>> travelguide = new ArrayList<HashMap<String, String>>();
	
	Double content_id;

	/**
	 * Reused for each row's thumbnail URL and set to empty when a row's image is missing or not a
	 * ParseFile, so no row takes the previous row's thumbnail.
	 */
	String image = "";
	String type = "";

	int Artist_Id = 0;

	private List<ParseObject> videos;
	List<SingleItem> singleItems;
	ListView listView;
	private Dialog progressDialog;
	int cate_id = 0;

	private Button r;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview);

		// Receive data from previous activities

		Bundle b = getIntent().getExtras();
		// Without extras the exception is swallowed, leaving content_id null and cate_id 0, so the
		// query then filters on a null content_id.
		try {
			// The content_id must be a Double extra; any other type gives 0.0 here.
			content_id = b.getDouble("content_id");
			cate_id = b.getInt("cate_id");
		} catch (Exception e) {

		}

		// Analytics

		Tracker t = ((ApplicationConfig) getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName(table);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		TextView emptyText = (TextView) findViewById(R.id.empty);
		emptyText.setVisibility(View.INVISIBLE);

		// The query runs off the main thread, and the list is built in onPostExecute.
		new RemoteDataTask().execute();

	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	
	/**
	 * Does not call super, so this activity is not finished and a new AlbumListActivity is started
	 * on top of it.
	 */
	@Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), AlbumListActivity.class);
		// Starts a new AlbumListActivity with this content's albums.
		i.putExtra("content_id", content_id);
		i.putExtra("cate_id", cate_id);
		startActivity(i);
    } 
	

	/* Get Videos From Parse */

	private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements
			AdapterView.OnItemClickListener {

		@Override
		protected Void doInBackground(Void... params) {
			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(table);
			// NETWORK_ELSE_CACHE asks the server first and uses cached results only if the network
			// call fails, so a list loaded earlier can still appear offline.
			query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);

			// At most 1800 videos are fetched, in ascending SNo order.
			query.setLimit(1800);

			query.orderByAscending("SNo");
			// Matches only the videos whose content_id equals the number received in the intent.
			query.whereEqualTo("content_id", content_id);

			try {
				// An exception leaves videos null, which triggers the connection error toast.
				videos = query.find();
			} catch (Exception e) {

			}
			return null;

		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(
					ContentvideoListActivity.this, "", "Loading List", true);
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {

			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			singleItems = new ArrayList<SingleItem>();
			// clear the travelguide
			travelguide.clear();

			if (videos != null) {
				// count ends equal to the number of fetched videos; zero means the query worked
				// but returned no rows, which gets its own toast instead of the connection error.
				int count = 0;
				for (ParseObject video : videos) {
					count = count + 1;
					try {

						ParseFile fileObject = (ParseFile) video
								.get("image"); // get thumbnail url
						image = fileObject.getUrl();
					} catch (Exception e) {
						e.printStackTrace();
						image = "";
					}

					SingleItem item = new SingleItem(R.drawable.ic_launcher, // cover
												(String) video.get(name), image); // video title

					singleItems.add(item); // add to the list - videos

					HashMap<String, String> row = new HashMap<String, String>();
					row.put("songTitle", (String) video.get(name)); // add title
					// Each video row must have a url value, or toString throws; trim removes
					// surrounding whitespace such as a trailing newline so that Video receives a
					// bare URL.
					row.put("url", video.get(url).toString().trim()); // add video url
					travelguide.add(row);

				}

				if (count == 0) {
					Toast.makeText(ContentvideoListActivity.this
							.getApplicationContext(), "No Video Found",
							Toast.LENGTH_LONG).show();
				}

			} else {
				// videos is null only when find threw, so this toast separates a failed fetch from
				// an empty result.
				Toast.makeText(ContentvideoListActivity.this
						.getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();
			}
			
			
			// The dialog is dismissed after both outcomes, and any exception from dismiss is
			// printed so the list is still set up.
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// An adapter is set even after a failure; singleItems is then empty and the list shows
			// no rows.
			listView = (ListView) findViewById(R.id.list); // call the list to
															// display
			AlbumCustomAdapter adapter = new AlbumCustomAdapter(
					getApplicationContext(), // set the cover and video title to
												// the list
					R.layout.row, singleItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);

		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Opens the player only when type is empty or contains Video; position indexes
			// travelguide because both lists were filled in the same loop.
			if (type == "" || type.contains("Video")) {
				Intent i = new Intent(getApplicationContext(), Video.class);
				i.putExtra("url", travelguide.get(position).get("url"));
				startActivity(i);
			}
		}

	}

}
