package com.BrateZa.neonwallpaper.carwallpaper.neoncarimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class heaterTest {
    private static void assertEmpty(heater line) {
        assertEquals(0, line.kanvar + line.faithful + line.staged + line.detective + line.atal + line.kailashchandra);
        assertEquals("", line.shaft);
        assertEquals("", line.balachandrav);
    }

    @Test
    public void fullLineFillsEveryField() {
        heater line = new heater(" 4, 2 ,3000,1,3,20, GMS ,ca-Unit/7");

        assertEquals(4, line.kanvar);
        assertEquals(2, line.faithful);
        assertEquals(3000, line.staged);
        assertEquals(1, line.detective);
        assertEquals(3, line.atal);
        assertEquals(20, line.kailashchandra);
        assertEquals("gms", line.shaft);
        assertEquals("ca-Unit/7", line.balachandrav);
    }

    @Test
    public void shortOrNonNumericLineLeavesEverythingEmpty() {
        assertEmpty(new heater("4,2,3000,1,3,20,gms"));
        assertEmpty(new heater(""));
        assertEmpty(new heater("four,2,3000,1,3,20,gms,unit"));
        assertEmpty(new heater("4,2,3000, ,3,20,gms,unit"));
        assertEmpty(new heater("4,2,3000,one,3,20,gms,unit"));
        assertEmpty(new heater("4,2,3000,1,3,,gms,unit"));
    }

    @Test
    public void ctrFactorIsFlooredAtOne() {
        assertEquals(1, new heater("4,2,0,1,0,20,gms,unit").atal);
        assertEquals(1, new heater("4,2,0,1,-3,20,gms,unit").atal);
    }
}
