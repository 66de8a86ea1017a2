/*
 * Runs the tip calculator screen. onCreate binds the views, builds the keypad from the "tip_calc"
 * asset through ButtonLayout with a ButtonClickHandler, and watches the bill text so every change
 * reruns calculate. Keypad presses edit that text, the arrow buttons change the person count and
 * tip percent shown in their views, and the spinner picks a currency symbol. calculate reads the
 * bill, tip percent and person count back from the views and stores tip, total and per-person
 * values in fields. updateViewValues then copies those fields and the symbol into the result
 * views.
 */
package com.velmelix.tipcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends AppCompatActivity  implements AdapterView.OnItemSelectedListener{


    String currentValue="";
    double result=0;
    String resultValue="";
    TextView resultView=null;
    TextView billAmountTextView,tipValueTextView,totalValueTextView,perPersonValueTextView,noOfPersonTextView,
            currencyTextView,amtCurrencyTextView,tipCurrencyTextView,perPersonCurrencyTextView,tipPercentTextView;
    TextView billAmtDecimalTextView;
    Spinner currencySelectSpinner;
    SeekBar simpleSeekBar;
    /**
     * Rounded results of the last calculate: tip and total to two decimals, perPerson to whole
     * units.
     */
    double tipValue;double totalValue;int perPerson;
    /**
     * Text forms shown by updateViewValues; initializeControls calls calculate("") so they hold
     * "0.00" before any view update reads them.
     */
    String tipValueStr;String totalValueStr;
    /**
     * Symbol shown beside every amount; it starts as the rupee sign and is replaced in
     * onItemSelected.
     */
    String currency="₹";
    /**
     * Spinner items in the order onItemSelected indexes them; each name needs a case in its
     * switch, or it falls back to the rupee sign.
     */
    String[] currencyArray={"Rupee","Dollar","Euro","Pound","Yen"};
    Context context;
    TableLayout keysTableLayout;
    LinearLayout keysLinearLayout;
    /**
     * Keypad listener: view ids come from the res_name of each asset record, so only keys whose
     * names match these R.id constants do anything.
     */
    public class ButtonClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String oldValue;

            switch (view.getId()){
                case R.id.zeroButton: processDigit("0"); break;
                case R.id.oneButton: processDigit("1"); break;
                case R.id.twoButton: processDigit("2"); break;
                case R.id.threeButton: processDigit("3"); break;
                case R.id.fourButton: processDigit("4"); break;
                case R.id.fiveButton: processDigit("5"); break;
                case R.id.sixButton: processDigit("6"); break;
                case R.id.sevenButton: processDigit("7"); break;
                case R.id.eightButton: processDigit("8"); break;
                case R.id.nineButton: processDigit("9"); break;


                case R.id.dotButton: processDigit("."); break;


                case R.id.delButton:   //Backspace button
                    oldValue=billAmountTextView.getText().toString();
                    // ".$" drops the last character, e.g. "12.5" becomes "12."; empty text stays
                    // empty, and the following setText reruns calculate through the TextWatcher.
                    String newValue=oldValue.replaceAll(".$","");
                    billAmountTextView.setText(newValue); break;

                default: break;

            }

        }

        /**
         * setText also fires the TextWatcher, so calculate runs again from there. A second "." is
         * ignored.
         */
        private void processDigit(String strChar) {

                String oldValue = billAmountTextView.getText().toString();
                if (strChar.equals(".") && oldValue.contains(".")) return;
                // A leading "." gives text such as ".5", which Double.parseDouble reads as 0.5; a
                // lone "." is caught in calculate.
                billAmountTextView.setText(oldValue + strChar);
                calculate(billAmountTextView.getText().toString());
                updateViewValues();

          }

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView,
                               View view,
                               int i,
                               long l) {

        // Position i indexes currencyArray, then the name is swapped for its symbol; only the
        // views are refreshed, as the amounts do not depend on the currency.
        currency=currencyArray[i];
       switch (currency){
           case "Rupee":currency="₹";break;
           case "Dollar":currency="$";break;
           case "Pound":currency="£";break;
           case "Euro":currency="€";break;
           case "Yen":currency="¥";break;
           default:currency="₹";break;
       }
        updateViewValues();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context=MainActivity.this;


        initializeControls();
        //add rows to dialpad
       final ButtonLayout buttonLayout=new ButtonLayout(context);
        // The listener must be set before BuildGUI_LL, because each button gets it only when
        // created.
        buttonLayout.setClickListener(new ButtonClickHandler());
        // 4 by 3 makes BuildGUI_LL read the first 12 records of the asset.
        buttonLayout.KeysColumnCount=4;
        buttonLayout.KeysRowCount=3;
        buttonLayout.BuildGUI_LL("tip_calc", keysLinearLayout);
        billAmountTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recalculates from the whole current text on every edit, including each key press
                // and backspace.
                calculate(billAmountTextView.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

         currencySelectSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> ap=
                new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,currencyArray);
        currencySelectSpinner.setAdapter(ap);

    }

    /**
     * Binds the views by id, then calculate("") zeros the results and shows them; that call must
     * come last because updateViewValues writes to the views bound here.
     */
    private void initializeControls()
    {
        tipValueTextView=this.findViewById(R.id.calculatedTipText);
        totalValueTextView=this.findViewById(R.id.totalValueTextView);
        perPersonValueTextView=this.findViewById(R.id.perPersonTextView);
        noOfPersonTextView=this.findViewById(R.id.personEditText);
        billAmountTextView=this.findViewById(R.id.resultTextView);
        currencyTextView=this.findViewById(R.id.currencyTextView);
        amtCurrencyTextView=this.findViewById(R.id.amtCurrencyTextView);
        tipCurrencyTextView=this.findViewById(R.id.tipCurrencyTextView);
        perPersonCurrencyTextView=this.findViewById(R.id.perPersonCurrencyTextView);
        currencySelectSpinner=this.findViewById(R.id.currencySelectSpinner);
       tipPercentTextView=this.findViewById(R.id.tipPercentTextView);

        billAmtDecimalTextView=this.findViewById(R.id.billAmtDecimalTextView);
        keysTableLayout=this.findViewById(R.id.KeysTableLayout);
        keysLinearLayout=this.findViewById(R.id.keysLinearLayout);
        calculate("");

    }

    /**
     * Handles the four arrow image buttons by view id; any other id does nothing.
     */
    public void onButtonClick(View v)
    {
        switch (v.getId()){

            case R.id.people_down_arrow_ImageButton:
                decrementPersons();
                break;
            case R.id.people_up_arrow_ImageButton:
                incrementPersons();
                break;

            case R.id.tip_down_arrow_ImageButton:
                decrementTip();
                break;
            case R.id.tip_up_arrow_ImageButton:
                incrementTip();
                break;

        }

    }

    /**
     * The person count text must be an integer, or parseInt throws NumberFormatException; a count
     * of 0 is never raised, since only positive counts increment.
     */
    private void incrementPersons() {
        String strPersonCount=noOfPersonTextView.getText().toString();
        int personCount=Integer.parseInt(strPersonCount);
        if(personCount>0) {
            personCount++;
            noOfPersonTextView.setText(personCount + "");
            calculate(billAmountTextView.getText().toString());
        }
    }
    private void decrementPersons() {
        String strPersonCount=noOfPersonTextView.getText().toString();
        int personCount=Integer.parseInt(strPersonCount);
        // A floor of 1 keeps the divisor in calculate nonzero: 2 becomes 1, while 1 stays 1.
        if(personCount>1) {
            personCount--;
            noOfPersonTextView.setText(personCount + "");
            calculate(billAmountTextView.getText().toString());
        }
    }

    /**
     * Strips "%" before parsing, so "15%" becomes "16%"; there is no upper bound.
     */
    private void incrementTip() {
        String strTip=tipPercentTextView.getText().toString();
        strTip=strTip.replace("%","");
        int tipValue=Integer.parseInt(strTip);
        if(tipValue>=0) {
            tipValue++;
            tipPercentTextView.setText(tipValue  +"%");
            calculate(billAmountTextView.getText().toString());
        }
    }

    private void decrementTip() {
        String strTip=tipPercentTextView.getText().toString();
        strTip=strTip.replace("%","");
        int tipValue=Integer.parseInt(strTip);
        // A floor of 0%: "1%" becomes "0%", and "0%" is left unchanged.
        if(tipValue>0) {
            tipValue--;
            tipPercentTextView.setText(tipValue + "%");
            calculate(billAmountTextView.getText().toString());
        }

    }

    private void calculate(String billAmountStr)
    {
        // Empty bill text, or a lone ".", resets all results to zero instead of being parsed.
        if (billAmountStr.equals("") || billAmountStr.equals(".")){
            //Reset Values

         tipValue=0.00;
         totalValue=0.00;
        perPerson=0;
        tipValueStr= "0.00";
        totalValueStr="0.00";
            updateViewValues();
            return;
        }

        // Text such as "12." parses to 12.0; tip percent and person count are read back from their
        // views each time.
        double billAmount=Double.parseDouble(billAmountStr);
        int tipPercent=Integer.parseInt(tipPercentTextView.getText()
                .toString().replace("%",""));
        int noOfPersons=Integer.parseInt(noOfPersonTextView.getText().toString());

        // Worked example: a bill of 250 at 10% gives 0.01 × 10 × 250 = 25.0; the double factor
        // keeps the integer tipPercent out of integer division.
        tipValue=roundTwoDecimals((1.00/100.00)*tipPercent*billAmount);


        // %.2f pads to two places, so 25.0 shows as "25.00"; it uses the default locale, so the
        // decimal separator follows the device.
        tipValueStr=String.format("%.2f",tipValue);

        totalValue=roundTwoDecimals(billAmount+tipValue);
        totalValueStr=String.format("%.2f",totalValue);
        // Worked example: a total of 105.0 split by 2 is 52.5, which roundRupees turns into 52.
        perPerson= roundRupees(totalValue /noOfPersons);

        updateViewValues();

    }

    /**
     * Only copies the stored fields and currency symbol into views and computes nothing, so
     * callers run calculate first when amounts change.
     */
    private void updateViewValues() {
        tipValueTextView.setText(tipValueStr );
        totalValueTextView.setText(totalValueStr);
        perPersonValueTextView.setText(perPerson +"");
        currencyTextView.setText(currency);
        amtCurrencyTextView.setText(currency);
        tipCurrencyTextView.setText(currency);
        perPersonCurrencyTextView.setText(currency);
    }

    private void clearValues()
    {
        currentValue="";


        resultView.setText("0");
        resultValue="";
        clearViews();

    }

    private void clearViews() {
        //clear all types of infocontrols goes here
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        String msg="";

        if(id==R.id.action_about)
        {
            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(this);
            msg="This Android App is to calculate Waiter/Services Tip " +
                 "based on Total and splitting the total amount easily";
            // The dialog is not cancelable, so only the Close button closes it; that button's
            // handler is empty and relies on the dialog dismissing itself.
            alertDialogBuilder.setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("Close",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
            AlertDialog alertDialog=alertDialogBuilder.create();
            alertDialog.setTitle("Tip Calculator( v1.0 )");
            alertDialog.show();
            // Returning true marks the About item as handled; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Rounds to at most two decimals by formatting with "#.##" and parsing the text back;
     * DecimalFormat's default rounding is HALF_EVEN.
     */
    private double roundTwoDecimals(double d) {
        // Fixed symbols so the formatted text always parses back with Double.valueOf
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
    /**
     * Rounds to a whole number with HALF_EVEN, DecimalFormat's default: 52.5 gives 52 and 53.5
     * gives 54.
     */
    private int roundRupees(double d) {
        DecimalFormat wholeForm = new DecimalFormat("#");
        return Integer.valueOf(wholeForm.format(d));
    }
}
