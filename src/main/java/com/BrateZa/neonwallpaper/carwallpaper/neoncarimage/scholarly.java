package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

/**
 * Gson fills these fields from the "kularanjan" JSON; absent keys stay null or 0.
 */
public class scholarly
{
	public String  bovine ;
	public String dogs41 , dogs42 ;  
	public String dogs21 , dogs22 ;
	public String dogs31 , dogs32 ;
	public String dogs12 , dogs11 ;
	public String michael ;  
	public String depth; 
	public String climax ;
	public long urjita , smiled, worksheets , wiring , cumfiesta ;
	
	
	public scholarly()
	{}
	
}
