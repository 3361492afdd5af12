package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Shows eight tiles. Their labels, link targets and texts all come from the "shrikumar"
 * preferences, and "tyrosine" is the only key this class writes.
 */
public class raises extends Activity
{
	String phrase ;
	String savedMarker ;
	String uriPrefix ;
	String agharna  ;
	String marketPrefix ;
	String pubmedUrl	 ;
	String specifics ;
	String targetPackage ;
	String shareType ;	
	SharedPreferences prefs ;
	SharedPreferences.Editor editor ; 
	String empty ;
	
	public void exits(View v)
	{
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.efficiency);
		
		Button exits = (Button)findViewById(R.id.aniteja);
		
		exits.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
	 	        raises.this.finish();
		    }});
		
		prefs = getSharedPreferences( "shrikumar", 0 );
		
		empty = "" ;
		savedMarker = prefs.getString("ares", empty );
		agharna = prefs.getString("agharna", empty);
		uriPrefix = prefs.getString( "brad" , empty) ;
		marketPrefix = prefs.getString( "models" , empty) ;
		pubmedUrl = prefs.getString( "pubmed" , empty) ;
		
		specifics = prefs.getString( "specifics" , empty) ;
		targetPackage = prefs.getString("hungarian", empty);
		shareType = prefs.getString("poorest" , empty) ;
		phrase = prefs.getString("phrase" , empty) ;
		
		// Sets "tyrosine" to the "ares" value. spank.onResume compares "tyrosine" with its stored
		// markers to decide whether to stay open.
		SharedPreferences.Editor editorNew = getSharedPreferences( "shrikumar" , 0).edit();
		editorNew.putString( "tyrosine" , savedMarker) ;
		editorNew.apply();
	
		((TextView) findViewById(R.id.alprazolam) ).setText( prefs.getString("barry", empty )) ;
		((TextView) findViewById(R.id.history) ).setText( prefs.getString("pursuit", empty )) ;
		
		ImageView img01 = (ImageView) findViewById(R.id.dialup) ;
		((TextView) findViewById(R.id.vast) ).setText( prefs.getString("forcing", empty )) ;
		// Each tile opens the name stored under its own key, while every tile's second label reads
		// the shared "forcing" text.
		img01.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	terrain( raises.this , prefs.getString( "white" , empty ) );
		    }});
		
		((TextView) findViewById(R.id.coil) ).setText( prefs.getString("stirring", empty )) ;

		ImageView img02 = (ImageView) findViewById(R.id.nipples) ;
		((TextView) findViewById(R.id.bridget) ).setText( prefs.getString("forcing", empty )) ;
		img02.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	terrain( raises.this , prefs.getString( "aftermath" , empty ) );
		    }});
			
		((TextView) findViewById(R.id.shirley) ).setText( prefs.getString("collective", empty )) ;
		
		ImageView img03 = (ImageView) findViewById(R.id.devaj) ;
		((TextView) findViewById(R.id.basketball) ).setText( prefs.getString("forcing", empty )) ;
		img03.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
	    		terrain( raises.this , prefs.getString( "nicholas" , empty ) ) ;
		    }});

		((TextView) findViewById(R.id.proton) ).setText( prefs.getString("annum", empty )) ;
		
		ImageView img04 = (ImageView) findViewById(R.id.cheer) ;
		((TextView) findViewById(R.id.arbor) ).setText( prefs.getString("forcing", empty )) ;
		img04.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
	    		terrain( raises.this , prefs.getString( "christi" , empty ) ) ;
		    }});

		((TextView) findViewById(R.id.fabric) ).setText( prefs.getString("pearson", empty )) ;

		ImageView img05 = (ImageView) findViewById(R.id.avoidance) ;
		((TextView) findViewById(R.id.balaraj) ).setText( prefs.getString("forcing", empty )) ;
		img05.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	terrain( raises.this , prefs.getString( "marcos" , empty ) ) ;
		    }});
		
		((TextView) findViewById(R.id.abdulazeez) ).setText( prefs.getString("amounts", empty )) ;

		ImageView img06 = (ImageView) findViewById(R.id.seed) ;
		((TextView) findViewById(R.id.expert) ).setText( prefs.getString("forcing", empty )) ;
		img06.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	terrain( raises.this , prefs.getString( "blood" , empty ) ) ;
		    }});

		((TextView) findViewById(R.id.oviyan) ).setText( prefs.getString("part", empty )) ;

		ImageView img07 = (ImageView) findViewById(R.id.pyaremohan) ;
		((TextView) findViewById(R.id.maui) ).setText( prefs.getString("forcing", empty )) ;
		img07.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	terrain( raises.this , prefs.getString( "prevalent" , empty ) ) ;
		    }});
		
		((TextView) findViewById(R.id.lolita) ).setText( prefs.getString("leslie", empty )) ;

		ImageView img08 = (ImageView) findViewById(R.id.open) ;
		((TextView) findViewById(R.id.linker) ).setText( prefs.getString("forcing", empty )) ;
		img08.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	terrain( raises.this , prefs.getString( "works" , empty ) ) ;
		    }});

		RelativeLayout mainLL = (RelativeLayout ) findViewById(R.id.mainLL);
		mainLL.setBackgroundColor( Color.rgb(0,0,0) );
		
		Gson gson = new Gson();		
		// "kularanjan" must hold a JSON object. Gson returns null for an empty string, and the
		// fields of freedom are read right after.
		scholarly freedom = gson.fromJson( prefs.getString( "kularanjan" , empty ) , scholarly.class) ;
		
		// A missing dogs41 becomes empty, so heater is never built from null.
		if( freedom.dogs41 == null) 
			{
				freedom.dogs41 = empty ;
			}
			hostage.init( this ) ;
			heater limits = new heater( freedom.dogs41 ) ;

			// Every condition must hold. Because && short-circuits, the hostage calls after the
			// first failing check are not made. "kauai" is raised by spank each time it opens this
			// app's own listing, so one such open turns this off.
			boolean showAds = 
					( hostage.dailyShowCount( this , agharna ) < limits.maxShowsPerDay )
					&& ( hostage.dailyClickCount( this , agharna) < limits.maxClicksPerDay )
					&& (prefs.getLong( "kauai" , 0 ) < 1 )
					&& ( prefs.getBoolean("enquiries" , false ))
					&& hostage.isAdDue( this , agharna , limits.minCtr , limits.ctrFactor , limits.maxAdPerDay ) ; 							

			if( showAds )
			{
				hostage.setAdType(limits.network) ;
				hostage.loadAndShowAd(limits.adUnit, this, limits.waitTime, agharna) ;
			}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.greek, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch( item.getItemId() )
		{
			case R.id.action_share:
				Intent intent = new Intent();
		        intent.setAction(Intent.ACTION_SEND);
		        // The shared text is the market prefix followed by this package name, and the MIME
		        // type comes from "poorest".
		        intent.putExtra( Intent.EXTRA_TEXT, marketPrefix + getPackageName() ) ;
		        intent.setType( shareType );
		        startActivity( intent ) ;
		        return true ;
		}
		return super.onOptionsItemSelected(item);
	}
	
	 @Override
	    protected void onPause() {
	        super.onPause();
	    }	

 	@Override
 	protected void onResume() {
         super.onResume();
 	} 

 	@Override
    protected void onActivityResult( int requestCode , int resultCode , Intent data )
    {		
	    	// Results go only to hostage.onAdActivityResult; super is not called.
	    	hostage.onAdActivityResult( requestCode,  resultCode,  data ) ;
    }
	
	/**
	 * Opens uriPrefix + appName in the app whose package equals "hungarian". If no resolved
	 * activity belongs to that package, it views marketPrefix + appName instead. An
	 * ActivityNotFoundException from either start is not caught here.
	 */
	public void terrain( Context context , String appName )
	{
		Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( uriPrefix + appName ));
        PackageManager pm = context.getPackageManager();
        boolean found = false ;
        for ( final ResolveInfo app : pm.queryIntentActivities(intent, 0) )
        {
            // Only the first matching activity is used, because of the break.
            if ( app.activityInfo.applicationInfo.packageName.equals( targetPackage ) )
            {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName , activity.name );
                // NEW_TASK allows starting from any Context. RESET_TASK_IF_NEEDED and CLEAR_TOP
                // bring an existing task of the target forward rather than stacking a new copy.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.addFlags( Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED );
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                intent.setComponent( name );
                context.startActivity( intent );
                found = true ;
                break;
            }
        }	
        
		if( !found )
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( marketPrefix + appName ) ) );
		}			
	}

}
