package com.velmelix.tipcalculator;

/*
 * Class: Conversion
 * This class helps user to convert Decimal
   to Octal, Hexadecimal or Binary and vice versa
 * Method: convert
 */

public class Conversion
    {


        private int iNumber;
        public int idecValue;

        public String ihexValue;

        public String ioctValue;

        public String ibinValue;

        private String iStrNumber;
        private String iCallingType;


        //overloaded convert method
        //to set calling type, number and convert
        public void convert(String callingtype,
		     String strnumber) {

        iCallingType = callingtype;
        iStrNumber = strnumber;

        convert();
    }

        //This method converts a number from hexa/oct/bin/dec to hexa/oct/bin
        public void convert(){

            switch (iCallingType) {
            case "hex" :
                hexToDecimal(iStrNumber);
                break;
            case "dec" :
                // parseInt throws NumberFormatException on empty or out-of-range input. Only the
                // "bin" path maps empty to 0.
                idecValue = Integer.parseInt(iStrNumber);
                break;
            case "oct" :
                octToDecimal(iStrNumber);
                break;

            case "bin" :
                binToDecimal(iStrNumber);
                break;

            default :
                break;
            }

            //convert the decimal value to octal,hexa and binary
            convertFromDecimal();

        }




        public void setNumber(String strnumber)
        {
        iStrNumber = strnumber;
        }

        public void setCallingType(String callingtype)
        {
        iCallingType = callingtype;
        }



        /**
         * Example: 255 gives FF, 377 and 11111111. Negative values come out as two's complement,
         * e.g. -1 gives FFFFFFFF.
         */
        private void convertFromDecimal(){
            ihexValue=Integer.toHexString(idecValue).toUpperCase();

            ioctValue=Integer.toOctalString(idecValue);

            ibinValue=Integer.toBinaryString(idecValue);
        }


        //This function converts hexavalue to decimal value
        private void hexToDecimal(String strHexValue){
            idecValue = Integer.parseInt(strHexValue,16);
        }


        //This function converts Octal value to decimal value
        private void octToDecimal(String strOctValue){
            idecValue = Integer.parseInt(strOctValue,8);
        }

        //This function converts binary value to decimal value
        //or returns Zero if String is empty
        private void binToDecimal(String strBinValue){
            strBinValue=(strBinValue.length()==0)? "0" : strBinValue;
            idecValue = Integer.parseInt(strBinValue,2);
        }


        public String getDecimalString()
        {
            return idecValue+"";
        }










    }
