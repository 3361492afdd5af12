/*
 * Checks how heater parses one comma-separated ad-config line into six numbers, a network and an
 * ad unit. It is a plain JUnit test with no Android runtime, since heater only parses text.
 */
package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class heaterTest {
    private static void assertEmpty(heater line) {
        // A sum of zero over the six numbers shows that a rejected line leaves ctrFactor at 0 as
        // well, so the floor to 1 applies only to lines that parse.
        assertEquals(0, line.maxShowsPerDay + line.maxClicksPerDay + line.waitTime + line.minCtr + line.ctrFactor + line.maxAdPerDay);
        assertEquals("", line.network);
        assertEquals("", line.adUnit);
    }

    @Test
    public void fullLineFillsEveryField() {
        // Spaces around numbers and around the network are trimmed and the network is lowercased
        // ("GMS" becomes "gms"), while the ad unit keeps its case and its '/' character.
        heater line = new heater(" 4, 2 ,3000,1,3,20, GMS ,ca-Unit/7");

        assertEquals(4, line.maxShowsPerDay);
        assertEquals(2, line.maxClicksPerDay);
        assertEquals(3000, line.waitTime);
        assertEquals(1, line.minCtr);
        assertEquals(3, line.ctrFactor);
        assertEquals(20, line.maxAdPerDay);
        assertEquals("gms", line.network);
        assertEquals("ca-Unit/7", line.adUnit);
    }

    @Test
    public void shortOrNonNumericLineLeavesEverythingEmpty() {
        // Seven fields are too few. In the later lines a single blank, empty or non-numeric number
        // voids the whole line, not just that one field.
        assertEmpty(new heater("4,2,3000,1,3,20,gms"));
        assertEmpty(new heater(""));
        assertEmpty(new heater("four,2,3000,1,3,20,gms,unit"));
        assertEmpty(new heater("4,2,3000, ,3,20,gms,unit"));
        assertEmpty(new heater("4,2,3000,one,3,20,gms,unit"));
        assertEmpty(new heater("4,2,3000,1,3,,gms,unit"));
    }

    @Test
    public void ctrFactorIsFlooredAtOne() {
        assertEquals(1, new heater("4,2,0,1,0,20,gms,unit").ctrFactor);
        assertEquals(1, new heater("4,2,0,1,-3,20,gms,unit").ctrFactor);
    }
}
