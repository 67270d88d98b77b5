/*
 * Static string utilities for locale-fixed formatting, decimal formatting, path pieces, spans,
 * joining, splitting and lenient parsing. The preferred formatters read the MEASURE_SYS
 * preference, choose a decimal count for metric or English and hand it to formatWithDecimals,
 * which the plain formatters and UnitFormatter also use.
 */
package com.ralderia.classes;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;

import api.client.UnitSystem;

import com.ralderia.app.App;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TextHelper
{
    /**
     * Locale.US keeps the decimal separator a dot whatever the device locale.
     */
    public static String formatUs(String format, Object... args)
    {
        return String.format(Locale.US, format, args);
    }

    public static String base64Decode(String from)
    {
        try
        {
            // Decodes base64 and reads the bytes as UTF-8; if that charset were unsupported the
            // input is returned unchanged.
            return new String(Base64.decode(from, Base64.DEFAULT), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return from;
    }
    
    public static String parentDir(String path)
    {    
        int lastIndex = path.lastIndexOf("/");
        
        // "/a/b" gives "/a"; "/a" and "a" both give "", since a slash at index 0 is treated like
        // no slash.
        if (lastIndex == 0 || lastIndex == -1)
        {
            return "";
        }
    
        return path.substring(0, lastIndex);
    }
    
    public static Spannable applySpan(String text, String spannedText, Object span)
    {
        // Spans the first occurrence of spannedText with no flags, so spannedText must occur in
        // text.
        int startIndex = text.indexOf(spannedText);

        Spannable spannable = new SpannableString(text);
        spannable.setSpan(
            span,
            startIndex,
            startIndex + spannedText.length(),
            0
        );

        return spannable;
    }

    public static Spannable concatWithSpan(String prefix, String spannedText, Object span)
    {
        String text = TextHelper.formatUs("%s%s", prefix, spannedText);
        // spannedText is the tail of text, so applySpan always finds an occurrence.
        return applySpan(text, spannedText, span);
    }
    
    public static String parentFolderName(String path)
    {
        // "a/b/c.txt" splits into three parts and gives "b"; a path without a slash gives
        // "Default". split drops trailing empty parts, so "a/b/" gives "a".
        String[] parts = path.split("/");
        if (parts.length < 2)
        {
            return "Default";
        }
        
        return parts[parts.length - 2];
    }
    
    public static String formatOneDecimal(float num)
    {
        return formatWithDecimals(num, 1);
    }
    
    public static String formatPreferredOneDecimal(float num)
    {
        SharedPreferences prefs = App.getInstance().getPreferences();
        UnitSystem measureSys = UnitSystem.fromCode(prefs.getInt("MEASURE_SYS", 0));
        int decimalPoints = 0;
        
        // The code comes from UnitSystem.fromCode; metric formats with 0 decimals, English with 2,
        // any other system keeps 0.
        switch (measureSys)
        {
            case AEMeasureMetric:
                decimalPoints = 0;
                break;
            case AEMeasureEnglish:
                decimalPoints = 2;
                break;
        }
        
        return formatWithDecimals(num, decimalPoints);
    }
    
    public static String formatPreferredInt(float num)
    {
        SharedPreferences prefs = App.getInstance().getPreferences();
        UnitSystem measureSys = UnitSystem.fromCode(prefs.getInt("MEASURE_SYS", 0));
        int decimalPoints = 0;
        
        // Metric formats with 1 decimal, English with 5, any other system 0.
        switch (measureSys)
        {
            case AEMeasureMetric:
                decimalPoints = 1;
                break;
            case AEMeasureEnglish:
                decimalPoints = 5;
                break;
        }
        
        return formatWithDecimals(num, decimalPoints);
    }
    
    public static String formatWithDecimals(float num, int decimals)
    {
        // Zero decimals goes through %.0f, which rounds half up, so 2.5 gives "3".
        if (decimals == 0)
        {
            return formatUs("%.0f", num);
        }
        else
        {
            // Builds a pattern of optional digits, e.g. "#.##" for 2, so trailing zeros are
            // dropped: 1.50 gives "1.5" and 3.0 gives "3". DecimalFormat rounds half-even by
            // default.
            StringBuilder sb = new StringBuilder();
            sb.append("#.");
            for (int i = 0; i < decimals; i++)
            {
                sb.append("#");
            }
            
            DecimalFormat formatter = new DecimalFormat(sb.toString(), DecimalFormatSymbols.getInstance(Locale.US));
            return formatter.format(num);
        }
    }
    
    public static String formatThreeDecimals(float num)
    {
        return formatWithDecimals(num, 3);
    }
    
    public static String formatPreferredThreeDecimals(float num)
    {
        SharedPreferences prefs = App.getInstance().getPreferences();
        UnitSystem measureSys = UnitSystem.fromCode(prefs.getInt("MEASURE_SYS", 0));
        int decimalPoints = 0;
        
        // Metric formats with 0 decimals, English with 3.
        switch (measureSys)
        {
            case AEMeasureMetric:
                decimalPoints = 0;
                break;
            case AEMeasureEnglish:
                decimalPoints = 3;
                break;
        }
        
        return formatWithDecimals(num, decimalPoints);
    }
    
    public static String formatPreferredFourDecimals(float num)
    {
        SharedPreferences prefs = App.getInstance().getPreferences();
        UnitSystem measureSys = UnitSystem.fromCode(prefs.getInt("MEASURE_SYS", 0));
        int decimalPoints = 0;
        
        // Metric formats with 4 decimals, English with 5.
        switch (measureSys)
        {
            case AEMeasureMetric:
                decimalPoints = 4;
                break;
            case AEMeasureEnglish:
                decimalPoints = 5;
                break;
        }
        
        return formatWithDecimals(num, decimalPoints);
    }
    
    public static String formatPreferredTwoDecimals(float num)
    {
        SharedPreferences prefs = App.getInstance().getPreferences();
        UnitSystem measureSys = UnitSystem.fromCode(prefs.getInt("MEASURE_SYS", 0));
        int decimalPoints = 0;
        
        // Metric formats with 2 decimals, English with 3.
        switch (measureSys)
        {
            case AEMeasureMetric:
                decimalPoints = 2;
                break;
            case AEMeasureEnglish:
                decimalPoints = 3;
                break;
        }
        
        return formatWithDecimals(num, decimalPoints);
    }

    public static String firstTwoChars(String str)
    {
        if (str.isEmpty())
        {
            return "";
        }

        // Shorter strings come back whole: "a" stays "a", "abc" gives "ab".
        int end = Math.min(2, str.length());
        return str.substring(0, end);
    }

    public static String lastPathSegment(String path)
    {
        int lastIndex = path.lastIndexOf("/");
        
        // "dir/file" gives "file"; a trailing slash as in "dir/", or no slash at all, gives "".
        if ((lastIndex + 1 == path.length()) || lastIndex == -1)
        {
            return "";
        }
    
        return path.substring(path.lastIndexOf("/") + 1);
    }
    
    public static String fileExtension(String path)
    {
        int lastIndex = path.lastIndexOf(".");
        
        // Uses the last dot: "a.tar.gz" gives "gz"; "a." and "a" give "".
        if ((lastIndex + 1 == path.length()) || lastIndex == -1)
        {
            return "";
        }
    
        return path.substring(lastIndex + 1);
    }
    
    public static String stripExtension(String path)
    {
        int lastIndex = path.lastIndexOf(".");
        
        // Removes only the last extension: "a.tar.gz" gives "a.tar"; a path without a dot is
        // returned unchanged.
        if (lastIndex == -1)
        {
            return path;
        }
    
        return path.substring(0, lastIndex);
    }
    
    public static boolean isNullOrEmpty(CharSequence seq)
    {
        return seq == null || seq.length() == 0;
    }

    public static String joinObjects(CharSequence delimiter, Iterable tokens) 
    {
        // TextUtils.join writes each token through its toString.
        return TextUtils.join(delimiter, tokens); 
    }

    public static String joinStrings(ArrayList<String> list, String delimiter)
    {
        StringBuilder sb = new StringBuilder();
        
        for (String str : list)
        {
            sb.append(str);
            sb.append(delimiter);
        }
        
        if (sb.length() > 0)
        {
            // Every element was followed by the delimiter, so the trailing one is cut: ["a", "b"]
            // with "," builds "a,b," and returns "a,b"; an empty list gives "".
            sb.delete(sb.length() - (delimiter.length()), sb.length());
        }
        
        return sb.toString();
    }
    
    public static ArrayList<String> splitBy(String str, String separator)
    {
        ArrayList<String> parts = new ArrayList<String>(20);
        
        int lastIndex, nextIndex = 0;
        // The separator is matched literally, not as a regex as in String.split, and empty parts
        // are kept: "a,,b," with "," gives ["a", "", "b", ""].
        while ((lastIndex = str.indexOf(separator, nextIndex)) != -1)
        {
            parts.add(str.substring(nextIndex, lastIndex));
            nextIndex = lastIndex + separator.length();
        }
        
        parts.add(str.substring(nextIndex, str.length()));
        
        return parts;
    }
    
    public static String getFilePath(Uri contentUri, Activity activity) 
    {
        // just some safety built in 
        if (contentUri == null) 
        {
            return "";
        }
        
        String[] proj = { MediaStore.Images.Media.DATA };
        // managedQuery ties the cursor to the activity's lifecycle; only the MediaStore DATA
        // column is requested.
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) 
        {
            // Throws if the returned cursor has no DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst())
            {
                return cursor.getString(column_index);
            }
        } 
        
        // fallback when the query returns no cursor or no rows
        return contentUri.getPath();
    }
    
    public static float parseFloatOrZero(String str)
    {
        return parseFloatOrDefault(str, 0);
    }
    
    public static float parseFloatOrDefault(String str, float defaultVal)
    {
        if (str == null)
        {
            return defaultVal;
        }

        float parsed = defaultVal;
        try 
        {
            // Float.parseFloat trims surrounding whitespace, so " 2.5 " parses; text like "x"
            // leaves the default.
            parsed = Float.parseFloat(str);
        } 
        catch(NumberFormatException e){}

        return parsed;        
    }
    
    public static int parseIntOrZero(String str)
    {
        return parseIntOrDefault(str, 0);
    }
    
    public static int parseIntOrDefault(String str, int defaultVal)
    {
        if (str == null)
        {
            return defaultVal;
        }

        int parsed = defaultVal;
        try 
        {
            // Integer.parseInt does not trim, so " 7" gives the default, unlike the float parser.
            parsed = Integer.parseInt(str);
        } 
        catch(NumberFormatException e){}

        return parsed;        
    }
}
