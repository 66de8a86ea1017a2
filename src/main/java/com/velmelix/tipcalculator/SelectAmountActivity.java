/*
 * Shows the activity_select_amount layout; the activity adds no behaviour of its own beyond that.
 */
package com.velmelix.tipcalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SelectAmountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_amount);
    }
}
