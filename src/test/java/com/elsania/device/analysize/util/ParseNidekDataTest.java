package com.elsania.device.analysize.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseNidekDataTest {
    @Test
    public void seIsSpherePlusHalfCylinder() {
        assertEquals("0.625", ParseNidekData.getSe("-00.75", "+01.00").toString());
        // white space anywhere in a fixed-width field is ignored
        assertEquals("-1.50", ParseNidekData.getSe(" -0.50", "- 1.25").toString());
        // blank or null counts as 0
        assertEquals("2.00", ParseNidekData.getSe(null, "+02.00").toString());
        assertEquals(0f, ParseNidekData.getSe("", " ").floatValue(), 0f);
    }
}
