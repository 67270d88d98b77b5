/*
 * Shared date patterns plus helpers that parse and format with them, each locking the format
 * instance it uses for the length of the call.
 */
package com.ralderia.classes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormats {

    // SimpleDateFormat is not thread safe, so these shared instances should only be used via
    // synchronized access.
    public final static SimpleDateFormat SECONDS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat MINUTES_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final static SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");
    public final static SimpleDateFormat LONG_DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy HH:mm");

    public static Date parseDate(final String time) {
        // An unparseable string yields the epoch, Date(0), rather than an exception.
        return parseDateOr(time, new Date(0));
    }

    public static Date parseDateOr(final String time, final Date orDefault) {
        try {
            synchronized (SECONDS_FORMAT) {
                // Only text that begins in the full seconds pattern parses; text in the minutes
                // form lacks the seconds field, so it throws and orDefault is returned.
                return SECONDS_FORMAT.parse(time);
            }
        } catch (ParseException e) {
            return orDefault;
        }
    }

    public static String formatMinutes(final Date date) {
        synchronized (MINUTES_FORMAT) {
            return MINUTES_FORMAT.format(date);
        }
    }

    public static String formatSeconds(final Date date) {
        synchronized (SECONDS_FORMAT) {
            return SECONDS_FORMAT.format(date);
        }
    }

}
