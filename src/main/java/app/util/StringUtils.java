/*
 * String helpers: a null-or-empty check and formatting pinned to Locale.US, plus a DecimalFormat
 * prepared once when the class loads.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtils {

    private static final DecimalFormat DECIMAL_FORMAT;

    static {
        // The symbols start from the default locale, but the decimal separator is forced to '.',
        // so 1.5 prints with a dot even where the locale uses a comma.
        DecimalFormat df = new DecimalFormat();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        DECIMAL_FORMAT = df;
    }

    public static boolean isNullOrEmpty(CharSequence string) {
        // null and "" return true; a string of spaces such as " " has length 1 and returns false.
        return string == null || string.length() == 0;
    }

    public static String format(String format, Object... args) {
        // Locale.US keeps digits ASCII and decimals dotted whatever the device locale, so "%d"
        // with 404 always gives "404".
        return String.format(Locale.US, format, args);
    }

}
