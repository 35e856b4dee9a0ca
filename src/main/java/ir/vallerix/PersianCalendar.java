/*
 * Formats epoch milliseconds as a Persian-calendar date and time, year-MM-dd HH:mm:ss, by reading
 * each field from an ICU calendar set to that calendar system.
 */
package ir.vallerix;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ULocale;

import java.util.Date;

public class PersianCalendar {

    public static String format(long time) {

        ULocale locale = new ULocale("fa_IR@calendar=persian");

        Calendar persianCalendar = Calendar.getInstance(locale);

        persianCalendar.setTime(new Date(time));

        int year = persianCalendar.get(Calendar.YEAR);

        // ICU months start at zero, so one is added.
        int month = persianCalendar.get(Calendar.MONTH) + 1;

        int day = persianCalendar.get(Calendar.DAY_OF_MONTH);

        int hour = persianCalendar.get(Calendar.HOUR_OF_DAY);

        int min = persianCalendar.get(Calendar.MINUTE);

        int sec = persianCalendar.get(Calendar.SECOND);

        // Values under 10 get a leading zero, so month 3 prints as 03.
        return year + "-" + (month > 9 ? month : "0" + month) + "-"
                + (day > 9 ? day : "0" + day) + " " + (hour > 9 ? hour : "0" + hour)
                + ":" + (min > 9 ? min : "0" + min) + ":" + (sec > 9 ? sec : "0" + sec);
    }
}
