package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

/**
 * Parses one comma-separated line that has at least eight fields. Any shorter or non-matching line
 * leaves every number at 0 and both strings empty.
 */
public class heater {
    String balachandrav;
    long kanvar;
    long faithful;
    long staged;
    long detective;
    long atal;
    long kailashchandra;
    String shaft;
    public  heater(String str) {
        String[] items = str.split(",");
        if (items.length > 7) {
            // Spaces are stripped from each field before checking, so " 12" counts as numeric. The
            // first six fields must parse as long.
            if (isNumeric(items[0].replace(" ", "")) && isNumeric(items[1].replace(" ", "")) && isNumeric(items[2].replace(" ", "")) && isNumeric(items[3].replace(" ", "")) && isNumeric(items[4].replace(" ", "")) && isNumeric(items[5].replace(" ", ""))) {
                kanvar = Long.parseLong(items[0].replace(" ", ""));
                faithful = Long.parseLong(items[1].replace(" ", ""));
                staged = Long.parseLong(items[2].replace(" ", ""));
                detective = Long.parseLong(items[3].replace(" ", ""));
                atal = Long.parseLong(items[4].replace(" ", ""));
                // Floors the value at 1, so "0" or "-3" becomes 1.
                if (atal < 1)
                    atal = 1;
                kailashchandra = Long.parseLong(items[5].replace(" ", ""));
                // The key is lowercased, but the value keeps its case.
                shaft = items[6].replace(" ", "").toLowerCase();
                balachandrav = items[7].replace(" ", "");
            } else {
                kanvar = 0;
                faithful = 0;
                staged = 0;
                detective = 0;
                atal = 0;
                kailashchandra = 0;
                shaft = "";
                balachandrav = "";
            }
        } else {
            kanvar = 0;
            faithful = 0;
            staged = 0;
            detective = 0;
            atal = 0;
            kailashchandra = 0;
            shaft = "";
            balachandrav = "";
        }
    }
    /**
     * True only when the whole string parses as a long. Empty text, a lone sign, or values beyond
     * the long range give false.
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
