/*
 * Holds a public long and a scholarly reference, with no methods.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

public class pounds {
    public long publ;
    public scholarly suren;
}
