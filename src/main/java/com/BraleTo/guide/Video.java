/*
 * Plays the video at the URL passed in the launching intent, after logging a screen view with the
 * app's analytics tracker; a media controller gives the user play and seek controls.
 */
package com.BraleTo.guide;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Video extends Activity {

    private VideoView mVideoView;
	private String url="";

    	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// GA TRACKER
		// Get tracker.
		Tracker t = ((ApplicationConfig) getApplication())
				.getTracker(ApplicationConfig.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName("Video Player");

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
		
		
        setContentView(R.layout.videos);
            mVideoView = (VideoView) findViewById(R.id.surface_view);

            // The intent must carry extras; with none, getExtras() returns null and this line
            // throws.
            url =  getIntent().getExtras().getString("url");
            
            mVideoView.setVideoPath(url);
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.requestFocus();
            // setVideoPath prepares the media asynchronously, so playback starts from the prepared
            // callback.
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mVideoView.start();
                }
            });
            
          
    }

   


}
