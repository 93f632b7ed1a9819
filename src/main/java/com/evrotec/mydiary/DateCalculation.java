/*
 * Formats the current moment as two-digit day, month, four-digit year and 24-hour hours:minutes,
 * using a fresh calendar and formatter on every call.
 */
package com.evrotec.mydiary;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateCalculation  {

    String date;
    SimpleDateFormat dateFormat;
    Calendar cal;

    public String provideDate(){

        cal=Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        return dateFormat.format(cal.getTime());

    }
}
