package com.velmelix.tipcalculator;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers that ButtonLayout uses to size keys and read the keypad asset.
 */
public class Utils {

    public int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public boolean assetExists(Context context, String fileName) {
        try {
            context.getAssets().open(fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the asset's whole text, or null when it cannot be read.
     */
    public String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
