/*
 * Shows one place's name, description and picture, fetched from Parse. onCreate records a screen
 * view, reads content_id and cate_id from the launching intent, then starts RemoteDataTask. The
 * task shows a progress dialog on the UI thread and runs the query in the background, keeping the
 * first matching row in place. onPostExecute dismisses the dialog, then either fills the views or
 * shows a connection toast when place is still null.
 */
package com.BraleTo.guide;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * The Details tab: one content's name, picture and description from Parse.
 */
public class Description extends Activity {

	public static String table = "Content"; // table name in Parse
	public static String description = "description"; // description text

	/**
	 * Read with getDouble, so the sender must put content_id as a double extra, as TabsTest does
	 * with 1.0.
	 */
	Double content_id;
	int cate_id = 0;

	private ParseObject place;
	private Dialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.description);

		Tracker t = ((ApplicationConfig) getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);
		t.setScreenName("Description");
		t.send(new HitBuilders.AppViewBuilder().build());

		Bundle b = getIntent().getExtras();
		try {
			content_id = b.getDouble("content_id");
			cate_id = b.getInt("cate_id");
		} catch (Exception e) {

		}

		new RemoteDataTask().execute();
	}

	/* Get the content from Parse */
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(table);
			query.whereEqualTo("content_id", content_id);
			query.whereEqualTo("cate_id", cate_id);
			try {
				// getFirst throws when the request fails or no row matches. place then stays null
				// and onPostExecute shows the connection toast.
				place = query.getFirst();
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(Description.this, "",
					"Please Wait..!!!", true);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (place == null) {
				Toast.makeText(getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();
				return;
			}

			((TextView) findViewById(R.id.name)).setText(place.getString("name"));
			((TextView) findViewById(R.id.description)).setText(place.getString(description));
			// Only a non-empty picture URL is loaded; otherwise the ImageView keeps whatever the
			// layout gave it.
			String picture = place.getString("thumbnaildesc_url");
			if (!TextUtils.isEmpty(picture)) {
				ImageLoader.getInstance().displayImage(picture,
						(ImageView) findViewById(R.id.picture));
			}
		}
	}
}
