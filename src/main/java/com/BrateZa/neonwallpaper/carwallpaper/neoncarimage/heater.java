package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

/**
 * Parses one comma-separated line that has at least eight fields. Any shorter or non-matching line
 * leaves every number at 0 and both strings empty.
 */
public class heater {
    String valueText;
    long firstValue;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long fifthValue;
    long sixthValue;
    String keyName;
    public  heater(String str) {
        String[] items = str.split(",");
        if (items.length > 7) {
            // Spaces are stripped from each field before checking, so " 12" counts as numeric. The
            // first three fields must parse as long, and fields four and five must be non-empty.
            if (isNumeric(items[0].replace(" ", "")) && isNumeric(items[1].replace(" ", "")) && isNumeric(items[2].replace(" ", "")) && !items[3].replace(" ", "").equals("") && !items[4].replace(" ", "").equals("")) {
                firstValue = Long.parseLong(items[0].replace(" ", ""));
                secondValue = Long.parseLong(items[1].replace(" ", ""));
                thirdValue = Long.parseLong(items[2].replace(" ", ""));
                fourthValue = Long.parseLong(items[3].replace(" ", ""));
                fifthValue = Long.parseLong(items[4].replace(" ", ""));
                // Floors the value at 1, so "0" or "-3" becomes 1.
                if (fifthValue < 1)
                    fifthValue = 1;
                sixthValue = Long.parseLong(items[5].replace(" ", ""));
                // The key is lowercased, but the value keeps its case.
                keyName = items[6].replace(" ", "").toLowerCase();
                valueText = items[7].replace(" ", "");
            } else {
                firstValue = 0;
                secondValue = 0;
                thirdValue = 0;
                fourthValue = 0;
                fifthValue = 0;
                sixthValue = 0;
                keyName = "";
                valueText = "";
            }
        } else {
            firstValue = 0;
            secondValue = 0;
            thirdValue = 0;
            fourthValue = 0;
            fifthValue = 0;
            sixthValue = 0;
            keyName = "";
            valueText = "";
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
