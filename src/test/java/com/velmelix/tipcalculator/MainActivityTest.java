/*
 * Runs MainActivity under Robolectric and drives it only through clicks, the currency spinner and
 * the action-bar menu, then reads the text shown. Each test gets a new activity from start(), so
 * the bill is empty, the tip is 15% and the person count is 1 at the outset. The helpers press
 * views in the given order and compare the tip, total and per-person fields, showing that each key
 * or arrow press recomputes all three.
 */
package com.velmelix.tipcalculator;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] CURRENCY_LABELS = {R.id.currencyTextView, R.id.amtCurrencyTextView,
            R.id.tipCurrencyTextView, R.id.perPersonCurrencyTextView};
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the keypad is already
        // built when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertResults(String tip, String total, String perPerson) {
        assertEquals(tip, text(R.id.calculatedTipText));
        assertEquals(total, text(R.id.totalValueTextView));
        assertEquals(perPerson, text(R.id.perPersonTextView));
    }

    @Test
    public void opensWithKeypadAndZeroResults() {
        // Labels in row order; index r*4+c picks the expected one, e.g. row 2, column 3 gives
        // index 11, "Del".
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "Del"};
        LinearLayout keypad = activity.findViewById(R.id.keysLinearLayout);
        assertEquals(3, keypad.getChildCount());
        for (int r = 0; r < 3; r++) {
            LinearLayout row = (LinearLayout) keypad.getChildAt(r);
            assertEquals(4, row.getChildCount());
            for (int c = 0; c < 4; c++) {
                assertEquals(keys[r * 4 + c], ((Button) row.getChildAt(c)).getText().toString());
            }
        }
        // The per-person share is shown as a whole number, unlike the two-decimal tip and total.
        assertResults("0.00", "0.00", "0");
        assertEquals("15%", text(R.id.tipPercentTextView));
        assertEquals("1", text(R.id.personEditText));
        for (int id : CURRENCY_LABELS) {
            assertEquals("₹", text(id));
        }
    }

    @Test
    public void keysGrowTheBillAndRecompute() {
        // A lone dot stays in the bill text but counts as zero for the results.
        press(R.id.dotButton);
        assertEquals(".", text(R.id.resultTextView));
        assertResults("0.00", "0.00", "0");
        // Del first removes the dot; then 100 at 15% gives tip 15.00 and total 115.00.
        press(R.id.delButton, R.id.oneButton, R.id.zeroButton, R.id.zeroButton);
        assertEquals("100", text(R.id.resultTextView));
        assertResults("15.00", "115.00", "115");
        // The second dot is ignored, leaving 100.4; 15% of that is 15.06, total 115.46, share
        // shown as 115.
        press(R.id.dotButton, R.id.fourButton, R.id.dotButton);
        assertEquals("100.4", text(R.id.resultTextView));
        assertResults("15.06", "115.46", "115");
    }

    @Test
    public void shareOfAHundredThousandOrMoreIsShown() {
        // A 100000 bill gives a share of 115000, shown in full with no grouping.
        press(R.id.oneButton, R.id.zeroButton, R.id.zeroButton, R.id.zeroButton, R.id.zeroButton, R.id.zeroButton);
        assertResults("15000.00", "115000.00", "115000");
    }

    @Test
    public void delRemovesLastCharacterAndEmptyBillResets() {
        // Del drops the last character, so 100 becomes 10; the 11.50 share shows as 12, so it is
        // rounded, not cut.
        press(R.id.oneButton, R.id.zeroButton, R.id.zeroButton, R.id.delButton);
        assertEquals("10", text(R.id.resultTextView));
        assertResults("1.50", "11.50", "12");
        // Removing the last digit empties the bill and resets every result to zero.
        press(R.id.delButton, R.id.delButton);
        assertEquals("", text(R.id.resultTextView));
        assertResults("0.00", "0.00", "0");
    }

    @Test
    public void tipArrowsMoveThePercentAndStopAtZero() {
        // One up press adds one percent: 16% of 100 is 16.00.
        press(R.id.oneButton, R.id.zeroButton, R.id.zeroButton, R.id.tip_up_arrow_ImageButton);
        assertEquals("16%", text(R.id.tipPercentTextView));
        assertResults("16.00", "116.00", "116");
        // Twenty presses from 16% would go below zero; the percent stops at 0%, so the total
        // equals the bill.
        for (int i = 0; i < 20; i++) press(R.id.tip_down_arrow_ImageButton);
        assertEquals("0%", text(R.id.tipPercentTextView));
        assertResults("0.00", "100.00", "100");
    }

    @Test
    public void personArrowsSplitTheTotalAndStopAtOne() {
        // Two up presses make three people; 115.00 / 3 = 38.33, shown as 38.
        press(R.id.oneButton, R.id.zeroButton, R.id.zeroButton,
                R.id.people_up_arrow_ImageButton, R.id.people_up_arrow_ImageButton);
        assertEquals("3", text(R.id.personEditText));
        assertResults("15.00", "115.00", "38");
        // Three down presses from 3 stop at 1, so the share returns to the whole total.
        press(R.id.people_down_arrow_ImageButton, R.id.people_down_arrow_ImageButton,
                R.id.people_down_arrow_ImageButton);
        assertEquals("1", text(R.id.personEditText));
        assertEquals("115", text(R.id.perPersonTextView));
    }

    @Test
    public void currencySpinnerSetsTheLabels() {
        ((Spinner) activity.findViewById(R.id.currencySelectSpinner)).setSelection(1);
        // Idling the main looper delivers the spinner's selection callback that updates the
        // labels; index 1 gives "$" in all four.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : CURRENCY_LABELS) {
            assertEquals("$", text(id));
        }
    }

    @Test
    public void aboutMenuItemOpensTheDialog() {
        Toolbar actionBar = activity.findViewById(R.id.action_bar);
        // Triggers the about item through the toolbar's menu; true means the item was handled.
        assertTrue(actionBar.getMenu().performIdentifierAction(R.id.action_about, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tip Calculator( v1.0 )", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("This Android App is to calculate Waiter/Services Tip based on Total and splitting "
                + "the total amount easily", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button close = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Close", close.getText().toString());
        // Idling after the click lets the dismissal run before the dialog is checked.
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
