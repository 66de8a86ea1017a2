/*
 * Builds a keypad from a JSON asset. readButtonConfigFile turns each entry of the asset's
 * "records" array into a ButtonClass, resolving resource names to ids, and one of two builders
 * turns that list into views. BuildGUI flows keys into TableRows, honouring column spans, while
 * BuildGUI_LL fills a LinearLayout with KeysRowCount horizontal rows of KeysColumnCount buttons
 * each. The counts, context and click listener are read as each view is made, so they must be set
 * before a build call.
 */
package com.velmelix.tipcalculator;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to Generate Keypad Layout
 * from a JSON Configuration file
 */

public  class ButtonLayout {
    /**
     * Columns per row: the row break point in BuildGUI, the inner loop bound in BuildGUI_LL, and
     * the divisor of each LinearLayout button's weight, so 4 gives 0.25.
     */
    public int KeysColumnCount=4;
    /**
     * Rows built by BuildGUI_LL and divisor of each row's weight, so 3 gives each row about 0.333
     * of the height; BuildGUI does not read it.
     */
    public int KeysRowCount=3;
/**
 * Attached to every button made while it is non-null; null leaves the buttons without a click
 * listener.
 */
View.OnClickListener clickListener=null;

    Context context;

     ButtonLayout(Context context) {
        this.context=context;
    }

    ButtonLayout(Context context,View.OnClickListener keyListener) {
        this.context=context;
        setClickListener(keyListener);
    }

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener=clickListener;
    }


    /**
     * Flows keys into TableRows, counting columns from 1. A row is added to ll when the count
     * reaches KeysColumnCount, and the count then restarts at 1. A span-2 key adds one extra count
     * before the check. With 4 columns, four span-1 keys fill a row, and so do span-1, span-1,
     * span-2. A last, partly filled row is added after the loop.
     */
    public void BuildGUI(String fileName,TableLayout ll)
    {  //add rows to activity's keys layout
        Utils util=new Utils();
        // The asset must parse as JSON, since readButtonConfigFile returns null on a parse error
        // and the loop below needs a list.
        ArrayList<ButtonClass> buttons=readButtonConfigFile(fileName);
        ButtonClass button=null;
        int columns=1;
        //add rows to dialpad
        int buttonWidth=util.dpToPx(context, 30);
        int buttonHeight=util.dpToPx(context, 60);

        TableRow tr=createTableRow();
        for (int i=0;i<buttons.size() ;i++)
        {
            button=buttons.get(i);
            //Add Button for Image Views and Text Views
            if(button.ButtonType.equals("image")){
                tr.addView(createImageButton(button,buttonWidth,buttonHeight));
            }

            if(button.ButtonType.equals("text")){
                int textSize=18;
                if (button.ColumnSpan==2)
           textSize=26;
                tr.addView(createButton(button,textSize,buttonWidth,buttonHeight));
            }

            if (button.ColumnSpan==2){
                columns += 1;
            }
            if (columns==KeysColumnCount) {
                ll.addView(tr);
                tr=createTableRow();
                columns=1;
            }
            else {
                columns += 1;
            }
        }
        if (tr.getChildCount()>0)
            ll.addView(tr);

    }



    /**
     * Takes buttons strictly in list order and ignores ColumnSpan, so the asset needs at least
     * KeysRowCount times KeysColumnCount records: with 3 rows and 4 columns, records 0 to 11 are
     * used, later ones are skipped, and fewer make buttons.get throw IndexOutOfBoundsException.
     */
    public void BuildGUI_LL(String fileName,LinearLayout keyLayout)
    {
        //add rows to activity's keys layout
        Utils util=new Utils();
        ArrayList<ButtonClass> buttons=readButtonConfigFile(fileName);

        ButtonClass button=null;


        //add rows to dialpad
        int buttonWidth=util.dpToPx(context, 60);
        int buttonHeight=util.dpToPx(context, 100);
        float textSize=28;


        // The asset name "scientific" switches from 28 sp text on 60 by 100 dp keys to 14 sp text
        // on 20 by 50 dp keys.
        if( fileName.equals("scientific") ) {
            textSize=14;
            buttonWidth=util.dpToPx(context, 20);
            buttonHeight=util.dpToPx(context, 50);
        }

        boolean newHorizontalLayoutRequired=true;
        int i=0;
        LinearLayout horizontalLL=null;
        //create rows
        for (int r=0;r<KeysRowCount ;r++)
        {
            // Reset per row so the first column of each row starts a fresh horizontal layout,
            // which is then reused for the remaining columns of that row.
            newHorizontalLayoutRequired=true;
            //create columns
            for (int c=0;c<KeysColumnCount;c++)
            {
                button=buttons.get(i++);

                if (newHorizontalLayoutRequired) {
                horizontalLL=newLinearHorizontalLayout();
                newHorizontalLayoutRequired=false;
                }
                //Add Button for Image Views and Text Views
                if(button.ButtonType.equals("image")){
                    horizontalLL.addView(createImageButtonLL(button,buttonWidth,buttonHeight));
                }

                if(button.ButtonType.equals("text")){

                    horizontalLL.addView(createButtonLL(button,textSize,buttonWidth,buttonHeight));
                }

            }

            //add the horizontal columns
            keyLayout.addView(horizontalLL);
        }


    }


    /**
     * Row container at full width and height with weight 1/KeysRowCount; the float cast matters,
     * as integer division 1/3 would give weight 0.
     */
    private LinearLayout newLinearHorizontalLayout(){
        LinearLayout horizontalLL=new LinearLayout(context);
        LinearLayout.LayoutParams horizontalLLParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        horizontalLLParams.weight=(float) 1/ KeysRowCount;

        horizontalLL.setLayoutParams(horizontalLLParams);
        horizontalLL.setOrientation(LinearLayout.HORIZONTAL);
        return horizontalLL;


    }

    /**
     * Vertical container sized to its content, with a fixed weight of 0.5 that does not depend on
     * the row or column counts.
     */
    private LinearLayout newLinearVerticalLayout(){
        LinearLayout verticalLL=new LinearLayout(context);
        LinearLayout.LayoutParams verticalLLParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalLLParams.weight= 0.5f;

        verticalLL.setLayoutParams(verticalLLParams);
        verticalLL.setOrientation(LinearLayout.VERTICAL);
        return verticalLL;


    }

    /*
         * Row filling its parent with a weight of 0.33
         */
    private TableRow createTableRow() {
        // The 0.33 weight is fixed, so unlike newLinearHorizontalLayout it does not follow
        // KeysRowCount.
        TableRow tr=new TableRow(context);

        TableRow.LayoutParams rowParams = new  TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT,
                0.33f);
        tr.setLayoutParams(rowParams);
        return tr;
    }



    /**
     * Each record must carry button_type, background, image_src, button_text, res_name,
     * button_text_color and col_span. The asset must exist: otherwise json stays null and the
     * getJSONArray call throws a NullPointerException that is not caught here.
     */
    protected ArrayList<ButtonClass>  readButtonConfigFile(String fileName)
    {
        JSONObject json=null;
        ArrayList<ButtonClass> buttons=new ArrayList<ButtonClass>();
        Utils util=new Utils();

        //load from asset directory file
        if (util.assetExists(context, fileName)) {
            String jsonContent=util.loadJSONFromAsset(context, fileName);
            try {
                json=new JSONObject(jsonContent);

            } catch (JSONException e) {
                Log.e("JSON Parser", "Error parsing data "+e.toString());
                // A parse failure yields null rather than an empty list.
                return null;
            }
        }
        if(json!=null)
            Log.d("JSON result",json.toString());

        try {
            JSONArray btnArray=json.getJSONArray("records");

            for(int i=0;i<btnArray.length();i++) {
                JSONObject r=btnArray.getJSONObject(i);
                ButtonClass button=new ButtonClass();
                button.ButtonType=r.getString("button_type");

                // getIdentifier returns 0 when no drawable has that name, so an unknown name gives
                // id 0 rather than an exception.
                button.ButtonBackground=context.getResources().getIdentifier(r.getString("background"), "drawable", context.getPackageName());
                button.ButtonImage=context.getResources().getIdentifier(r.getString("image_src"), "drawable", context.getPackageName());
                button.ButtonText=r.getString("button_text");
                // res_name is resolved as an id resource, which lets click handlers switch on R.id
                // constants; the raw name is kept in ButtonName.
                button.Id=context.getResources().getIdentifier(r.getString("res_name"), "id", context.getPackageName());
                button.ButtonName=r.getString("res_name");
                // Resolved under the drawable type; createButton and createButtonLL later pass
                // this id to getColorStateList.
                button.ButtonTextColorResource=context.getResources().getIdentifier(r.getString("button_text_color"), "drawable", context.getPackageName());
                button.ColumnSpan=r.getInt("col_span");
                buttons.add(button);



            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return buttons;
    }


    /**
     * The span comes from ColumnSpan, so a span-2 key covers two table columns; the image is drawn
     * over the background drawable.
     */
    private ImageButton createImageButton(ButtonClass button,int buttonWidth,int buttonHeight){

        Utils util=new Utils();
        TableRow.LayoutParams buttonParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT);

        int margin=util.dpToPx(this.context,0);

        buttonParams.setMargins(margin, 0, margin, 0);
        buttonParams.span=button.ColumnSpan;

        ImageButton imgButton=new ImageButton(this.context);
        imgButton.setBackgroundResource(button.ButtonBackground);
        imgButton.setImageResource(button.ButtonImage);
        imgButton.setId(button.Id);


        if(clickListener!=null)imgButton.setOnClickListener(clickListener);

        imgButton.setLayoutParams(buttonParams);
        return imgButton;
    }

    /**
     * Builds a text key for a TableRow; textSize is in sp, the TextView default unit.
     */
    private Button createButton(ButtonClass button,float textSize,int width,int height){

        Utils util=new Utils();
        TableRow.LayoutParams buttonParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT);
        int margin=util.dpToPx(this.context,0);

        buttonParams.setMargins(margin,0,margin, 0 );
        buttonParams.span=button.ColumnSpan;
        // Layout width is a fixed 30 dp converted to pixels, replacing the MATCH_PARENT set above.
        buttonParams.width=util.dpToPx(this.context, 30);

        Button txtButton=new Button(this.context);
        txtButton.setBackgroundResource(button.ButtonBackground);

        txtButton.setId(button.Id);
        txtButton.setText(button.ButtonText);
        txtButton.setTextSize(textSize);
        txtButton.setAllCaps(false);
        // ButtonTextColorResource must be a valid resource id; an id of 0 from an unknown name
        // makes getColorStateList throw Resources.NotFoundException.
        txtButton.setTextColor(context.getResources().getColorStateList(button.ButtonTextColorResource));

        if(clickListener!=null)txtButton.setOnClickListener(clickListener);

        txtButton.setLayoutParams(buttonParams);

        return txtButton;
    }


    /**
     * Each LinearLayout image key gets weight 1/KeysColumnCount, so four columns split the row at
     * 0.25 each, and its minimum size is buttonWidth by buttonHeight pixels.
     */
    private ImageButton createImageButtonLL(ButtonClass button,int buttonWidth,int buttonHeight){

        Utils util=new Utils();
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int margin=util.dpToPx(this.context,0);
        buttonParams.setMargins(margin, 0, margin, 0);
        buttonParams.weight=(float) 1 / KeysColumnCount;
        buttonParams.gravity= Gravity.CENTER;

        ImageButton imgButton=new ImageButton(this.context);
        imgButton.setBackgroundResource(button.ButtonBackground);

        imgButton.setImageResource(button.ButtonImage);

        imgButton.setId(button.Id);


        if(clickListener!=null)imgButton.setOnClickListener(clickListener);

        imgButton.setLayoutParams(buttonParams);
        imgButton.setScaleType(ImageButton.ScaleType.CENTER);
        imgButton.setMinimumHeight(buttonHeight);
        imgButton.setMinimumWidth(buttonWidth);
        return imgButton;
    }

    /**
     * LinearLayout text key with the same equal weight as createImageButtonLL; unlike
     * createButton, it applies the width and height it is given.
     */
    private Button createButtonLL(ButtonClass button,float textSize,int width,int height){

        Utils util=new Utils();
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin=util.dpToPx(this.context,0);
        buttonParams.setMargins(margin, 0, margin, 0 );

        buttonParams.gravity=Gravity.CENTER;
        buttonParams.weight=(float) 1 / KeysColumnCount;  //Divided horizontally into no of columns

        Button txtButton=new Button(this.context);
        txtButton.setBackgroundResource(button.ButtonBackground);

        txtButton.setId(button.Id);
        txtButton.setText(button.ButtonText);
        txtButton.setTextSize(textSize);
        txtButton.setAllCaps(false);
        txtButton.setTextColor(context.getResources().getColorStateList(button.ButtonTextColorResource));


        if(clickListener!=null)txtButton.setOnClickListener(clickListener);

        // setHeight and setWidth fix the TextView's size in pixels to the values BuildGUI_LL
        // computed from dp.
        txtButton.setHeight(height);
        txtButton.setWidth(width);
        txtButton.setGravity(Gravity.CENTER);
        txtButton.setLayoutParams(buttonParams);
        return txtButton;
    }








}
