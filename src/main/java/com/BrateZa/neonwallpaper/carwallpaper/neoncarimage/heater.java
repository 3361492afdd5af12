/*
 * Parses one comma-separated ad-limit config string into numeric limits, a network name and an ad
 * unit. The first six fields must be whole numbers; field 6 is lowercased as the network, field 7
 * is the unit, and any further fields are ignored. A string with fewer than eight fields, or with
 * a non-numeric field among the first six, leaves every value at zero or empty.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

public class heater {
    String adUnit;
    long maxShowsPerDay;
    long maxClicksPerDay;
    long waitTime;
    long minCtr;
    long ctrFactor;
    long maxAdPerDay;
    String network;
    /**
     * Example: "5, 2, 10, 3, 0, 4, GMS, ca-unit" gives maxShowsPerDay 5, ctrFactor raised from 0
     * to 1, network "gms" and adUnit "ca-unit".
     */
    public  heater(String str) {
        String[] items = str.split(",");
        if (items.length > 7) {
            // Spaces are stripped from each field before checking, so " 12" counts as numeric. The
            // first six fields must parse as long.
            if (isNumeric(items[0].replace(" ", "")) && isNumeric(items[1].replace(" ", "")) && isNumeric(items[2].replace(" ", "")) && isNumeric(items[3].replace(" ", "")) && isNumeric(items[4].replace(" ", "")) && isNumeric(items[5].replace(" ", ""))) {
                maxShowsPerDay = Long.parseLong(items[0].replace(" ", ""));
                maxClicksPerDay = Long.parseLong(items[1].replace(" ", ""));
                waitTime = Long.parseLong(items[2].replace(" ", ""));
                minCtr = Long.parseLong(items[3].replace(" ", ""));
                ctrFactor = Long.parseLong(items[4].replace(" ", ""));
                if (ctrFactor < 1)
                    ctrFactor = 1;
                maxAdPerDay = Long.parseLong(items[5].replace(" ", ""));
                network = items[6].replace(" ", "").toLowerCase();
                adUnit = items[7].replace(" ", "");
            } else {
                maxShowsPerDay = 0;
                maxClicksPerDay = 0;
                waitTime = 0;
                minCtr = 0;
                ctrFactor = 0;
                maxAdPerDay = 0;
                network = "";
                adUnit = "";
            }
        } else {
            maxShowsPerDay = 0;
            maxClicksPerDay = 0;
            waitTime = 0;
            minCtr = 0;
            ctrFactor = 0;
            maxAdPerDay = 0;
            network = "";
            adUnit = "";
        }
    }
    /**
     * Accepts anything Long.parseLong accepts, including a sign such as "-3". It rejects "",
     * letters and values beyond the long range.
     */
    public boolean isNumeric(String str) {
        try {
            //noinspection ResultOfMethodCallIgnored
            Long.parseLong(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
