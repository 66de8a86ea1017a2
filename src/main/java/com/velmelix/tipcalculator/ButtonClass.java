/*
 * Holds one keypad key's settings as public fields, filled by the JSON reader in ButtonLayout,
 * including resolved resource ids for background, image, view id and text colour.
 */
package com.velmelix.tipcalculator;

import android.graphics.Color;

public class ButtonClass {
      public String ButtonText ;
      public String ButtonName ;
        public String ButtonType ;
        public int ColumnSpan;
    public String ButtonTextColor;

    /**
     * Maps ButtonTextColor names to colours, with black for any unknown name; a null name makes
     * the string switch throw NullPointerException.
     */
    public int getTextColor(){
        int btnTextColor = Color.BLACK;
      switch (ButtonTextColor){
        case "white":
            btnTextColor=Color.WHITE;
            break;
        case "orange":
            btnTextColor=Color.rgb(226, 141, 55);
            break;
        case "yellow":
            btnTextColor=Color.YELLOW;
            break;
        case "black":
            btnTextColor=Color.BLACK;
            break;
        default : btnTextColor=Color.BLACK;
    }
        return btnTextColor;
    }
public int ButtonImage;
public int ButtonBackground;

        public int ButtonTextColorResource;
    public int Id;

}
