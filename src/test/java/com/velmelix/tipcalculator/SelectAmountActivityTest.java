/*
 * Starts SelectAmountActivity under Robolectric and checks that its content frame holds exactly
 * one child, so setup placed a single root view there.
 */
package com.velmelix.tipcalculator;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SelectAmountActivityTest {
    @Test
    public void showsItsLayout() {
        SelectAmountActivity activity = Robolectric.buildActivity(SelectAmountActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
