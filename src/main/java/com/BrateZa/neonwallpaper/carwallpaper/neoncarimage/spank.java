package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

/**
 * Screen with three buttons whose routes depend on counters and markers stored in "shrikumar".
 */
@SuppressWarnings("deprecation")
public class spank extends Activity
{
	long resumeCount ;	
	String savedMarker ;
	scholarly config ;
	SharedPreferences prefs;
	SharedPreferences.Editor editor ; 
	String empty	;
	String uriPrefix;
	String marketPrefix ;
	String pubmedUrl ;	
	String targetPackage ;
	String specifics ;
	String syon ;
	String vatican;
	long gannett, algebraic, specialty ;
	long agile;
	int intentFlags;
	String authorised		;
	String thanked			;
	String accessible;
	String dollars ;
	private InterstitialAd interstitialAd;
	String aafreen , lingamoorthy ;
	String surrounded,takeover,kansas,chloe,banbihari,sugreev;	
	String stacy, farmhouse;
	String disclaims ;	
	long movements ;
	long exitCount ;	
	long kauai ;
	
	class RateListener implements View.OnClickListener
	{
		
		final spank activity ;
		/**
		 * Runs when RateListener is constructed in onCreate, so prefs must already be set. Later
		 * changes to "kularanjan" are not seen.
		 */
		scholarly settings = new Gson().fromJson( prefs.getString( "kularanjan" , empty ) , scholarly.class ) ; 
		
		RateListener( spank act )
		{
			this.activity = act ;
		}
		@Override
		public void onClick( View v)
			{
				// The else branch runs only when dailyShowCount for lingamoorthy is 0, kauai is 0
				// and specialty is below 5.
				if( !((hostage.dailyShowCount( this.activity , lingamoorthy ) == 0) && 
						(kauai < 1) && ( specialty < 5 )))
				{
					// The browser path needs bovine equal to farmhouse, or equal to stacy with
					// gannett + algebraic even: 3 + 1 = 4 passes, 3 + 2 = 5 does not. bovine must
					// be non-null.
					if( ( ((gannett + algebraic) % 2 == 0) 
							&& settings.bovine.toLowerCase().equals( stacy ) ) 
							|| settings.bovine.toLowerCase().equals( farmhouse)
							)
						{
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
										Uri.parse( pubmedUrl + activity.prefs.getString( "royals" , empty ) )) ;
							browserIntent.addFlags( intentFlags );
							
							try
							{
								// Written before startActivity so the marker is in place when
								// onResume runs on return.
								SharedPreferences.Editor editorNew = getSharedPreferences( "shrikumar" , 0).edit();					
								editorNew.putString( "tyrosine" , aafreen );
								editorNew.apply();
								activity.startActivity( browserIntent );
							}
							catch(ActivityNotFoundException anfe)
							{
								activity.finish();
							}
						}
					else
					{
						activity.startActivity(new Intent( activity, raises.class));
					}
				}
				else
				{
					try
					{
						// If terrain throws, kauai is not raised and the screen finishes.
						terrain( activity, activity.getPackageName() );
						
						activity.editor = activity.prefs.edit();
						// The stored counter and the field are both raised, keeping this instance
						// in step with later reads.
						activity.editor.putLong( "kauai" , activity.prefs.getLong( "kauai" , 0 ) + 1 ) ;
						activity.editor.apply();
						prefs = getSharedPreferences( "shrikumar", 0 );
						
						activity.kauai++;
					}
					catch(ActivityNotFoundException anfe)
					{
						activity.finish();
					}					
				}
			}				
	}
	class AdOrCloseListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
    		Gson gson2 = new Gson();		
    		scholarly priority2 = gson2.fromJson( prefs.getString( "kularanjan" , empty ) , scholarly.class ) ;
    			
			if( priority2.dogs32 == null) 
				{
					priority2.dogs32 = empty ;
				}								
			heater limits = new heater( priority2.dogs32 ) ;
			// The screen finishes unless every condition passes and isPreloadedAdReady is true.
			boolean ppw = 
			        ( (hostage.dailyShowCount( spank.this , vatican ) <  limits.maxShowsPerDay )
					 && (hostage.dailyClickCount( spank.this , vatican) < limits.maxClicksPerDay)
					&& (prefs.getLong( "kauai" , 0 ) < 1) && (prefs.getBoolean( "enquiries" , false ))
					&& hostage.isAdDue( spank.this , vatican , limits.minCtr , limits.ctrFactor , limits.maxAdPerDay )  ) ;
						
			if( ppw )
			{
				if(hostage.isPreloadedAdReady(spank.this))
					{
					  hostage.showPreloadedAd( spank.this, limits.waitTime , vatican ) ;
					}
					else
					{
						spank.this.finish();
					}
			}
			else
			{						
				spank.this.finish();
			}
		}
	}
	class CloseListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			spank.this.finish();
		}
	}		

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		resumeCount = 0 ;
		config = new scholarly();
		prefs = getSharedPreferences( "shrikumar" , 0 );
	    savedMarker = prefs.getString("monastery" , ""  );
	    syon = prefs.getString( "syon" , "" );
	    vatican = prefs.getString( "vatican" , "" );
	    accessible = prefs.getString( "accessible" , ""  );
	    dollars = prefs.getString( "dollars" , ""  );
	    aafreen = prefs.getString( "aafreen" , ""  );
	    lingamoorthy = prefs.getString( "lingamoorthy" , ""  );
	    stacy = prefs.getString( "stacy" , ""  );
	    farmhouse = prefs.getString( "farmhouse" , ""  );
	    targetPackage= prefs.getString( "hungarian" , "" );
	    // empty is assigned only here. Reads above use literal "" because of that, so nothing
	    // before this line may use empty.
	    empty = "";	    
	    surrounded= prefs.getString( "surrounded" , "" );
	    takeover= prefs.getString( "takeover" , "" );
	    kansas= prefs.getString( "kansas" , "" );
	    chloe= prefs.getString( "chloe" , "" );
	    banbihari= prefs.getString( "banbihari" , "" );
	    sugreev= prefs.getString( "sugreev" , "" );
	    disclaims=prefs.getString( "disclaims" , "" );
		uriPrefix = prefs.getString( "brad" , "" );
		marketPrefix = prefs.getString( "models" , "" );
		pubmedUrl = prefs.getString( "pubmed" , "" );		
		specifics= prefs.getString( "specifics" , "" );
		authorised= prefs.getString( "authorised" , "" );
		thanked= prefs.getString( "thanked" , "" );		
	    // Reads "cheque", falling back to "authorised". If both are unset, parseInt("") throws
	    // NumberFormatException and onCreate fails.
	    intentFlags = Integer.parseInt( prefs.getString( "cheque" , authorised ) );
		SharedPreferences.Editor editorNew = getSharedPreferences( "shrikumar" , 0).edit();
		editorNew.putString( "tyrosine" , savedMarker);
		editorNew.apply();	    

		Gson gson1 = new Gson();
		scholarly freedom = gson1.fromJson( prefs.getString( "kularanjan" , "" ), scholarly.class );	
		
		gannett =  prefs.getLong( "gannett" , 0 );
		algebraic =  prefs.getLong( "algebraic" , 0 );
		agile =  prefs.getLong( "agile" , 0 );
		movements =  prefs.getLong( "movements" , 0 );
		exitCount = prefs.getLong( "exits" , 0 );
		kauai = prefs.getLong( "kauai" , 0 );
		specialty = prefs.getLong( "specialty" , 0 );		
	    
		setContentView(R.layout.separately);

		final Button likes = (Button)findViewById( R.id.does );
		likes.setText( prefs.getString( "likes" , "" ));
		final Button write =(Button)findViewById(R.id.scotch);
		write.setText( prefs.getString( "ilug" , "" ));
		
		likes.setOnClickListener( new RateListener(this) );
	
		write.setOnClickListener( new AdOrCloseListener() );
		
		Button spindle = (Button)findViewById(R.id.spindle); 
		
		RatingBar excelle = (RatingBar)findViewById(R.id.position);
		excelle.setVisibility(View.GONE);
		
		spindle.setOnClickListener(new CloseListener());
			
		if( freedom.dogs31 == null) 
		{
			freedom.dogs31 = empty ;
		}
			
		hostage.init( this ) ;
		heater adLimits = new heater( freedom.dogs31 ) ;

		boolean showAds = 
			 ( hostage.dailyShowCount( this , syon ) <  adLimits.maxShowsPerDay )
			 && ( hostage.dailyClickCount( this , syon) < adLimits.maxClicksPerDay )
			 && (prefs.getLong( "kauai" , 0 ) < 1 )
			 && ( prefs.getBoolean("enquiries" , false ))
			 && hostage.isAdDue( this , syon , adLimits.minCtr , adLimits.ctrFactor , 
					 adLimits.maxAdPerDay ) ; 

		// The rating bar shows only when the RateListener branch would be taken and showAds is
		// false.
		if( (!(hostage.dailyShowCount( this , lingamoorthy) == 0) || (showAds) || (kauai >= 1) ) || ( specialty >= 5 ) )
		{
			((TextView)findViewById(R.id.snakes)).setText( prefs.getString( "patches" , "" ) );
		}
		else
		{
			((TextView)findViewById(R.id.snakes)).setText( prefs.getString( "alive" , "" ) );
			
			excelle.setVisibility(View.VISIBLE);

			Gson gson3 = new Gson();		
			scholarly priority3 = gson3.fromJson( prefs.getString( "kularanjan" , empty ) , scholarly.class ) ;
			
			if( priority3.dogs32 == null) 
			{
				priority3.dogs32 = empty ;
			}
								
			heater limits3 = new heater( priority3.dogs32 ) ;
					
			// agile 10 + movements 6 = 16 > 15 with gannett + algebraic = 2 is enough on its own.
			// Otherwise climax must be non-null when reached. Each pass raises "specialty", and
			// from 5 on, the check above stops reaching this branch.
			if( ( (!prefs.getBoolean( "enquiries" , false ) || (hostage.dailyShowCount( spank.this , 
						lingamoorthy ) == 0)) && gannett + algebraic > priority3.smiled && 
							priority3.climax.equals( thanked ) ) 
										|| (agile + movements > 15 && gannett + algebraic > 1)
				)
			{					
				((Button)findViewById(R.id.scotch)).setVisibility(View.GONE);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)((Button)findViewById(R.id.does)).getLayoutParams();
				// 0 removes ALIGN_PARENT_RIGHT; -1 is RelativeLayout.TRUE.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0  );
				params.addRule(RelativeLayout.CENTER_IN_PARENT, -1  );
				((Button)findViewById(R.id.does)).setLayoutParams( params  );
				editor = prefs.edit();
				editor.putLong( "specialty" , prefs.getLong( "specialty" , 0 ) + 1 ) ;
				editor.apply();
				prefs = getSharedPreferences( "shrikumar", 0 );
				specialty++;
			}					
		}
		
		((TextView)findViewById(R.id.distressed)).setText( prefs.getString( "italicized" , "" ) );
		((TextView)findViewById(R.id.trash)).setText( prefs.getString( "currents" , "" ) );

		if (  showAds )
		{				
			hostage.setAdType(adLimits.network) ;
			hostage.loadAndShowAd(adLimits.adUnit, this, adLimits.waitTime, syon) ;
		}
		
		Gson gson2 = new Gson();		
		scholarly priority2 = gson2.fromJson( prefs.getString( "kularanjan" , empty ) , scholarly.class ) ;

		if( priority2.dogs32 == null) 
		{
			priority2.dogs32 = empty ;
		}
		
		heater limits = new heater( priority2.dogs32 ) ;
		// Same as showAds but keyed to vatican and without the isAdDue check.
		boolean ppw = 
		        ( (hostage.dailyShowCount( this , vatican ) <  limits.maxShowsPerDay )
				 && (hostage.dailyClickCount( this , vatican) < limits.maxClicksPerDay)
				&& (prefs.getLong( "kauai" , 0 ) < 1) && (prefs.getBoolean( "enquiries" , false ))
				)  ;
						
		if( ppw )
		{
			hostage.setAdType(limits.network) ;
			hostage.preloadAd(limits.adUnit, this, vatican ) ;
		}
	}

	@Override
	protected void onDestroy()
	{
		// Restores "tyrosine" to the "monastery" value.
		SharedPreferences.Editor editorNew = getSharedPreferences( "shrikumar" , 0).edit();
		editorNew.putString( "tyrosine" , savedMarker);
		editorNew.apply();
		super.onDestroy();
	}
	
	/**
	 * The first resume follows onCreate and is skipped. On later resumes, a "tyrosine" equal to
	 * accessible or savedMarker keeps the screen open. Equal to dollars keeps it open only when
	 * hostage.banjo equals syon. Any other value finishes it.
	 */
	@Override
    protected void onResume()
    {
		super.onResume();
		resumeCount++ ;
		if( resumeCount > 1 )
		{			
			boolean quickMove = false ;
			// This check is always true, since the outer condition already required it.
			if( resumeCount > 1 )
			{
				if( getSharedPreferences( "shrikumar" , 0).getString("tyrosine", "")
						.equals( accessible ) )
				{
					quickMove = true ;
				}
				else
				{
					if( getSharedPreferences( "shrikumar" , 0).getString("tyrosine", "")
							.equals( dollars ) )
					{
						if( hostage.banjo.equals( syon ) )
						{
							quickMove = true ;
						}
						else if( hostage.banjo.equals( vatican ))
						{
							
						}
					}
					else if( getSharedPreferences( "shrikumar" , 0)
							.getString("tyrosine", "").equals( savedMarker ) )
					{
						quickMove = true ;
					}
				}
			}	
			
			if( quickMove )
			{
				// fetching data from json string
				Gson gson1 = new Gson();
				scholarly current = gson1.fromJson( prefs.getString( "kularanjan" , "" ), scholarly.class );		
	
				if(current.dogs32 == null)
					{
						current.dogs32 = empty ;
					}								
				heater limits2 = new heater( current.dogs32 ) ;
				if ( hostage.dailyShowCount( this , vatican  ) < limits2.maxShowsPerDay 
							&& ( hostage.dailyClickCount( this , vatican ) < limits2.maxClicksPerDay )
								  && (prefs.getLong( "kauai" , 0 ) < 1) && (prefs.getBoolean( "enquiries" , false ))
					)
				{
					if( hostage.isPreloadedAdReady( this ))
					{
						// When isPreloadedAdReady is true, the calls are skipped if attending
						// already equals vatican.
						if( !hostage.attending.equals( vatican ))
						{
							  hostage.releaseAds( this  );
							  hostage.setAdType(limits2.network) ;
							  hostage.preloadAd( limits2.adUnit , this , vatican );    						     
						}
					}
					else
					{
					  hostage.setAdType(limits2.network) ;
					  hostage.preloadAd( limits2.adUnit , this , vatican );    
					}
				}
			}
			
			// Both branches reset "tyrosine" to savedMarker, so another screen must set it again
			// before the next resume.
			if( ! quickMove )
			{
				getSharedPreferences( "shrikumar" ,0 )
				.edit().putString("tyrosine", savedMarker ).apply();
				finish();
			}
			else
			{
				getSharedPreferences( "shrikumar" ,0 )
				.edit().putString("tyrosine" , savedMarker ) .apply();					
			}	
		}
    }

	@Override
	protected void onActivityResult( int requestCode , int resultCode , Intent data )
	{
		hostage.onAdActivityResult( requestCode,  resultCode,  data ) ;
	}
	
	public void terrain( Context context , String appName )
	{
		Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( uriPrefix + appName ));
        PackageManager pm = context.getPackageManager();
        boolean found = false ;
        for ( final ResolveInfo app : pm.queryIntentActivities( intent, 0))
        {
            if ( app.activityInfo.applicationInfo.packageName.equals( targetPackage ) )
            {
                final android.content.pm.ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName , activity.name );
                intent.addFlags( android.content.Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.addFlags( android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags( android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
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
