package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Waiting screen before an interstitial. Shows the "attendance" text and, once "tariq" milliseconds
 * have passed, finishes with RESULT_OK so that hostage.onAdActivityResult shows the ad. Leaving
 * earlier gives RESULT_CANCELED and no ad.
 */
public class chahel extends Activity
{
	Handler handler ;
	Runnable done ;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView( this );
		text.setText( getIntent().getStringExtra( "attendance" ) );
		setContentView( text );

		done = new Runnable() {
		    public void run() {
		    	setResult( RESULT_OK );
		    	chahel.this.finish();
		    }};
		handler = new Handler();
		handler.postDelayed( done , getIntent().getLongExtra( "tariq" , 0 ) );
	}

	@Override
	protected void onDestroy()
	{
		handler.removeCallbacks( done );
		super.onDestroy();
	}
}
