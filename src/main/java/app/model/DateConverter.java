/*
 * Converts between Date and epoch-millisecond Long, turning null into zero both ways.
 */
package app.model;

import java.util.Date;

public class DateConverter {

    public static Long dateToMillis(Date value) {
        return value == null ? 0L : value.getTime();
    }

    public static Date millisToDate(Long millis) {
        return new Date(millis == null ? 0L : millis.longValue());
    }

}
