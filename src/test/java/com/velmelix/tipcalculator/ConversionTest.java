/*
 * Exercises Conversion.convert, which takes a base name and a digit string and fills the decimal,
 * hex, octal and binary fields; the tests read those fields back after each call.
 */
package com.velmelix.tipcalculator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConversionTest {
    @Test
    public void convertsBetweenBases() {
        Conversion conversion = new Conversion();
        // 255 is FF in hex, 377 in octal (3·64 + 7·8 + 7) and eight ones in binary.
        conversion.convert("dec", "255");
        assertEquals("FF", conversion.ihexValue);
        assertEquals("377", conversion.ioctValue);
        assertEquals("11111111", conversion.ibinValue);
        assertEquals("255", conversion.getDecimalString());

        // Lower-case hex digits are accepted.
        conversion.convert("hex", "ff");
        assertEquals(255, conversion.idecValue);
        conversion.convert("oct", "17");
        assertEquals(15, conversion.idecValue);
        conversion.convert("bin", "101");
        assertEquals(5, conversion.idecValue);
        assertEquals("5", conversion.getDecimalString());
    }

    @Test
    public void emptyBinaryIsZero() {
        Conversion conversion = new Conversion();
        // An empty binary string gives zero rather than an error.
        conversion.convert("bin", "");
        assertEquals(0, conversion.idecValue);
        assertEquals("0", conversion.ihexValue);
    }
}
