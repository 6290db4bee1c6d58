package com.BraleTo.guide;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one item's details in four tabs (Details, Map, Gallery, Video) plus banner and
 * interstitial ads.
 */
public class AndroidTabLayoutActivity extends TabActivity {
	
	private InterstitialAd interstitial;
	
	Double  content_id; 
	String name;
	Double latitude;
	Double longnitude;

	int cate_id = 0;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs);
		
		
		// Look up the AdView as a resource and load a request.
		 AdView adView = (AdView) this.findViewById(R.id.adView);
		 // Test device setting marks requests from the emulator as test ads.
		 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		 adView.loadAd(adRequest);
		 
		// Create an interstitial ad and set the ad unit ID.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    interstitial.loadAd(adRequest);
		    // Shows the interstitial as soon as it loads; a failed load is ignored.
		    interstitial.setAdListener(new AdListener() {
		          @Override
		          public void onAdLoaded() {
		            if (interstitial.isLoaded()) {
		            	  interstitial.show();
		            	}
		          }
		          @Override
		          public void onAdFailedToLoad(int errorCode) {
		          }
		        });
		/** TabHost will have Tabs */
		TabHost tabHost = getTabHost();
		
		// Receive Data

		Bundle b = getIntent().getExtras();
		// A missing extras bundle throws here and leaves the later fields at their defaults; a
		// missing key gives 0.0, null or 0.
		try {
			content_id = b.getDouble("content_id");
			latitude = b.getDouble("latitude");
			longnitude = b.getDouble("longnitude");
			name = b.getString("name");
			cate_id = b.getInt("cate_id");
		} catch (Exception e) {

		}
		/** TabSpec used to create a new tab. 
		 * By using TabSpec only we can able to setContent to the tab.
		 * By using TabSpec setIndicator() we can set name to tab. */
		TabHost.TabSpec descriptions = tabHost.newTabSpec("Details");
		descriptions.setIndicator("Details",
				getResources().getDrawable(R.drawable.icon_photos_tab));
		// Each tab hosts its own activity, so every value it needs is forwarded as an extra.
		Intent descriptionsIntent = new Intent(this.getApplicationContext(),
				Description.class);

		descriptionsIntent.putExtra("content_id", content_id);
		descriptionsIntent.putExtra("cate_id", cate_id);
		
		descriptions.setContent(descriptionsIntent);
		
		
		TabHost.TabSpec map = tabHost.newTabSpec("Map");
		map.setIndicator("Map",
				getResources().getDrawable(R.drawable.icon_songs_tab));
		Intent mapIntent = new Intent(this.getApplicationContext(),
				Map.class);

		// The extra key keeps the spelling "longnitude", which the Map activity must read with the
		// same key.
		mapIntent.putExtra("latitude", latitude);
		mapIntent.putExtra("longnitude", longnitude);
		mapIntent.putExtra("name", name);
		
		map.setContent(mapIntent);
		
		TabHost.TabSpec gallery = tabHost.newTabSpec("Gallery");
		//Setting Title and Icon for the Tab
		gallery.setIndicator("Gallery", getResources().getDrawable(R.drawable.icon_videos_tab));
		Intent galleryIntent = new Intent(this.getApplicationContext(), SimpleImageActivity.class);
		galleryIntent.putExtra("content_id", content_id);
		gallery.setContent(galleryIntent);

		TabHost.TabSpec video = tabHost.newTabSpec("Video");
		video.setIndicator("Video",
				getResources().getDrawable(R.drawable.icon_videos_tab));
		Intent videoIntent = new Intent(this.getApplicationContext(),
				ContentvideoListActivity.class);
		videoIntent.putExtra("content_id", content_id);		
		videoIntent.putExtra("cate_id", cate_id);
		
		video.setContent(videoIntent);
		
		 /** Add the descriptions to tab host */
		tabHost.addTab(descriptions);
		/** Add the map to tab host */
		tabHost.addTab(map);
		/** Add the gallery to tab host */
		tabHost.addTab(gallery);
		/** Add the video to tab host */
		tabHost.addTab(video);
		
		
		
	}
}
