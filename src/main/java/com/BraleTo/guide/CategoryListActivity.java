/*
 * Loads up to 400 rows of the Parse Categories table in the background and shows each one as a
 * named row with a thumbnail in a list. onCreate reads the optional type extra, records an
 * analytics screen view and starts RemoteDataTask. The task's onPostExecute fills singleItems for
 * the adapter and fills the static travelList with each row's cate_id at the same index. Tapping a
 * row looks up that index in travelList and opens SubCatActivity with the category id, and the
 * back key starts Home.
 */
package com.BraleTo.guide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CategoryListActivity extends Activity {
	
	public static String table = "Categories"; //table name in Parse
	public static String name = "name";  // category name
	/**
	 * Static, so every instance of this activity shares it; it is cleared and refilled on each
	 * load so that list position i maps to the i-th loaded category's cate_id.
	 */
	public static ArrayList<HashMap<String, Integer>> travelList = new ArrayList<HashMap<String, Integer>>();
	
	Locale loc ;
	
	String lang = "";
	String type = "";
	
	
	private InterstitialAd interstitial;
	
	 private static final String LOG_TAG = "Interstitial";

	private List<ParseObject> travel; // to save remote data table
	List<SingleItem> singleItems; // list of category cover and name
	ListView listView;
	private Dialog progressDialog;
	
	/**
	 * Reused for every row in onPostExecute and set to empty when a row has no thumbnail_url, so a
	 * row never shows the previous row's image.
	 */
	String thumbnail = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview);
		
		Bundle extras = getIntent().getExtras();

		// If the intent has no extras, getString on null throws and the exception is swallowed,
		// leaving type empty; a bundle without the key yields null instead.
		try {
			type  =  extras.getString("type");
		} catch (Exception e) {

		}

		// set Analytics Tracker 
		Tracker t = ((ApplicationConfig) getApplication()).getTracker(
		    ApplicationConfig.TrackerName.APP_TRACKER);
		t.setScreenName(table);
		t.send(new HitBuilders.AppViewBuilder().build());
		// --------------------------------------
		
		
		TextView emptyText = (TextView) findViewById(R.id.empty); // empty text
		emptyText.setVisibility(View.INVISIBLE); // hide empty text
		
		
		// The query runs off the main thread, and the list is built in onPostExecute back on the
		// main thread.
		new RemoteDataTask().execute(); // get data from Parse
		
	}
	
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    } 
	  }
	
    @Override
    public void onBackPressed() {
        // Does not call super, so this activity is not finished; a new Home instance is started on
        // top of it.
        Intent i = new Intent(getApplicationContext(), Home.class);
		startActivity(i);
    }
	
	/* Get Data From Parse */
	
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements
			AdapterView.OnItemClickListener {

		@Override
		protected Void doInBackground(Void... params) {
			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(table);
			
			// Caps the result at 400 categories, so rows beyond that in id_order are not fetched.
			query.setLimit(400);
			
			query.orderByAscending("id_order");
			              
			try {
				// On failure travel stays null, and onPostExecute then shows the connection toast.
				travel = query.find();
				
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("error", String.valueOf(e.getMessage()));
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			
			// The indeterminate dialog shows before the query starts and is dismissed on both
			// paths of onPostExecute.
			progressDialog = ProgressDialog.show(CategoryListActivity.this, "",
					 							"Please Wait..!!!", true);
			
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {

			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			// Rebuilt on each load, as travelList is below, so adapter rows and travelList entries
			// stay index-aligned.
			singleItems = new ArrayList<>();
			// clear the travelList
			travelList.clear();

			if (travel != null) {
				for (ParseObject guide : travel) {
					try {
						// A missing thumbnail_url gives an empty URL rather than null, so the
						// adapter gets a string for every row.
						if(guide.get("thumbnail_url") != null){
							thumbnail = guide.getString("thumbnail_url");
						} else {
							thumbnail = "";
						}
						
					}catch (Exception e) {
						e.printStackTrace();
						thumbnail = "";
					}
					
					// get category name
					String category_name;
					if(lang.equals("ar")){
						category_name = (String) guide.get(name);
					}else{
						category_name = (String) guide.get(name);
					}
					SingleItem item = new SingleItem(R.drawable.ic_launcher, // cover
												category_name,
												thumbnail); // thumbnail url
					
					singleItems.add(item); // add to the list - travel
					
					HashMap<String, Integer> guides = new HashMap<String, Integer>();
					// Each category row needs a cate_id whose string form is a plain integer, e.g.
					// 7; a missing value throws on toString, and a form such as 7.0 makes parseInt
					// throw NumberFormatException.
					guides.put("cate_id", Integer.parseInt(guide.get("cate_id").toString())); // add id to table																					
					
					travelList.add(guides);

				}
				
				// Any exception from dismissing is printed and ignored so the list is still set
				// up.
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				listView = (ListView) findViewById(R.id.list); // call the list to display
				CategoryCustomAdapter adapter = new CategoryCustomAdapter(getApplicationContext(), // set the cover and category name to the list
						R.layout.row, singleItems);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);
				// Returns here so the failure toast below runs only when the query produced no
				// result.
				return;
			}
			
			// Reached only when the query failed; in this case the list view gets no adapter.
			Toast.makeText(CategoryListActivity.this.getApplicationContext(),
					"Can not get data, make sure your internet is connected",
					Toast.LENGTH_LONG).show();
			
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			
			
			// position is the tapped row's index in singleItems, which equals its index in
			// travelList, so the matching cate_id is sent as an Integer extra.
			Intent i = new Intent(getApplicationContext(), SubCatActivity.class);
			// send category id to the next activity
			i.putExtra("cate_id", travelList.get(position).get("cate_id"));
			
			startActivity(i);
		}

	}

}
