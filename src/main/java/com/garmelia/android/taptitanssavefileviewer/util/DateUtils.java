/*
 * Static helpers convert between Date, formatted strings and day, month and year numbers, using
 * Calendar and SimpleDateFormat in the device's default locale and time zone. Null input yields
 * null or -1 instead of an exception, and a parse failure prints its stack trace and also yields
 * null. Month numbers going in and out are Calendar's zero-based values, except in
 * getNowDateInString, which adds one for display. getDateInString builds a Date through the
 * private getDate and then formats it through getFormattedDate.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    public static Date getDateFromString(String format, String dateInString) {
        Date date = null;
        if (format != null && dateInString != null) {

            // A new formatter per call means no SimpleDateFormat instance is shared between
            // threads; a malformed pattern throws IllegalArgumentException, which is not caught
            // here.
            SimpleDateFormat formatter = new SimpleDateFormat(format);

            try {

                date = formatter.parse(dateInString);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }

    public static String getFormattedDate(Date dateFromString, String format) {
        String date = null;
        if (format != null && dateFromString != null) {

            SimpleDateFormat formatter = new SimpleDateFormat(format);
            date = formatter.format(dateFromString);
        }
        return date;

    }

    public static int getDay(Date dateFromString) {
        int day = -1;
        if (dateFromString != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFromString);
            day = cal.get(Calendar.DATE);
        }
        return day;
    }

    public static int getMonth(Date dateFromString) {
        int month = -1;
        if (dateFromString != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFromString);
            // Calendar.MONTH is zero-based, so January gives 0; a caller that needs a human month
            // number must add one.
            month = cal.get(Calendar.MONTH);
        }
        return month;
    }

    public static int getYear(Date dateFromString) {
        int year = -1;
        if (dateFromString != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFromString);
            year = cal.get(Calendar.YEAR);
        }
        return year;
    }

    public static String getNowDateInString() {
        Calendar cal = Calendar.getInstance();
        // Fields are joined without zero padding, and the month gets one added: month index 2,
        // hour 9 and minute 7 print as 3 and 9:7.
        String date = cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
        return date;
    }

    public static Date getNowDate() {
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    /**
     * mMonth goes straight into Calendar.MONTH, so it must be zero-based; a null format returns
     * null.
     */
    public static String getDateInString(int mDay, int mMonth, int mYear, String format) {
        String date = null;
        Date dateFromString = getDate(mDay, mMonth, mYear);
        date = getFormattedDate(dateFromString, format);
        return date;
    }

    //create a date object : day,month and year should be in int
    private static Date getDate(int myDay, int myMonth, int myYear) {
        Calendar fCal = Calendar.getInstance();
        // clear() resets every field so the result falls at midnight instead of keeping the
        // current time; with the default lenient Calendar an out-of-range day rolls over, so day
        // 32 of month 0 becomes day 1 of month 1.
        fCal.clear();
        fCal.set(Calendar.DATE, myDay);
        fCal.set(Calendar.MONTH, myMonth);
        fCal.set(Calendar.YEAR, myYear);
        Date date = fCal.getTime();
        return date;
    }

    public static String getWeekday(Date dateFromString) {
        String date = null;
        if (dateFromString != null) {
            // The EE pattern gives the short weekday name in the default locale.
            date = getFormattedDate(dateFromString, "EE");
        }
        return date;
    }
}
