/*
 * Builds the "tip_calc" keypad with ButtonLayout into the real key table of a started
 * MainActivity, then checks the grid shape, the text and view ids of the corner keys, and that a
 * click reaches the listener.
 */
package com.velmelix.tipcalculator;

import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ButtonLayoutTest {
    @Test
    public void buildsTableRowsOfColumnCountKeys() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TableLayout table = activity.findViewById(R.id.KeysTableLayout);
        List<Integer> clicked = new ArrayList<>();
        ButtonLayout layout = new ButtonLayout(activity);
        // Set before BuildGUI, so the test shows that buttons built afterwards carry this
        // listener; it records clicked ids in order.
        layout.setClickListener(v -> clicked.add(v.getId()));

        layout.BuildGUI("tip_calc", table);

        // Twelve keys at four per row give three rows; row 0 starts with "1" and row 2 ends with
        // "Del".
        assertEquals(3, table.getChildCount());
        for (int r = 0; r < 3; r++) {
            assertEquals(4, ((TableRow) table.getChildAt(r)).getChildCount());
        }
        Button first = (Button) ((TableRow) table.getChildAt(0)).getChildAt(0);
        Button last = (Button) ((TableRow) table.getChildAt(2)).getChildAt(3);
        assertEquals("1", first.getText().toString());
        assertEquals(R.id.oneButton, first.getId());
        assertEquals("Del", last.getText().toString());
        assertEquals(R.id.delButton, last.getId());
        last.performClick();
        assertEquals(List.of(R.id.delButton), clicked);
    }
}
