/*
 * Checks how ButtonClass turns a colour name into an Android colour int through getTextColor; a
 * name it does not know falls back to black.
 */
package com.velmelix.tipcalculator;

import android.graphics.Color;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ButtonClassTest {
    /**
     * Each call builds a new ButtonClass, so no earlier name carries over.
     */
    private int colorOf(String name) {
        ButtonClass button = new ButtonClass();
        button.ButtonTextColor = name;
        return button.getTextColor();
    }

    @Test
    public void namesBecomeColoursAndUnknownIsBlack() {
        assertEquals(Color.WHITE, colorOf("white"));
        assertEquals(Color.rgb(226, 141, 55), colorOf("orange"));
        assertEquals(Color.BLACK, colorOf("black"));
        assertEquals(Color.BLACK, colorOf("purple"));
    }
}
