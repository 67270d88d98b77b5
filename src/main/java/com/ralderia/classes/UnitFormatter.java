/*
 * Formats measurements for display in metric or English units from one measureSystem field that
 * starts as metric and changes through setMeasureSystem. Numeric methods convert from metric via
 * convert and format through TextHelper.formatWithDecimals with a decimal count chosen per system;
 * the string methods pick a metric or English resource template through selectByMeasure and insert
 * the number into it.
 */
package com.ralderia.classes;

import android.content.Context;

import api.client.UnitSystem;

import com.ralderia.app.R;

public class UnitFormatter
{
    private UnitSystem measureSystem;
    private Context context;
    
    public UnitFormatter(Context context)
    {
        this.context = context;
        measureSystem = UnitSystem.AEMeasureMetric;
    }
    
    public String selectByMeasure(String num, int textId, int textId2)
    {
        String result = "";
        // The number is the format argument of the chosen template; any other system leaves "".
        switch (measureSystem)
        {
            case AEMeasureMetric:
                result = context.getString(textId, num);
                break;
            case AEMeasureEnglish:
                result = context.getString(textId2, num);
                break;
        }
        return result;
    }
    
    public String formatHzRes(int id)
    {
        // Resolves id to its text first, then inserts it into the build_hz template.
        return context.getString(R.string.build_hz, context.getString(id));
    }
    
    public String formatOneDecimal(float num)
    {
        return TextHelper.formatWithDecimals(num, 1);
    }
    
    public String formatHz(String num)
    {
        return context.getString(R.string.build_hz, num);
    }
    
    public String formatHzWp(String num)
    {
        return context.getString(R.string.build_hz_wp, num);
    }
    
    public String formatHzWpOneDecimal(float num)
    {
        return formatHzWp(formatOneDecimal(num));
    }
    
    // scale is the factor from metric to English units
    private float convert(UnitSystem from, UnitSystem to, float value, float scale)
    {
        // Metric to English multiplies by scale, English to metric divides, the same system
        // returns value unchanged, and any other pair gives 0. E.g. 25.4 with scale 0.03937008
        // becomes about 1.0 under English but stays 25.4 under metric.
        switch (to)
        {
            case AEMeasureMetric:
                switch (from)
                {
                    case AEMeasureMetric:
                        return value;
                    case AEMeasureEnglish:
                        return value / scale;
                }

                return 0;
            case AEMeasureEnglish:
                switch (from)
                {
                    case AEMeasureMetric:
                        return value * scale;
                    case AEMeasureEnglish:
                        return value;
                }

                return 0;
        }
        
        return 0;
    }
    
    public float toInches(float mm)
    {
        // 0.03937008 is inches per millimetre (1/25.4); under metric the millimetres come back
        // unchanged.
        return convert(UnitSystem.AEMeasureMetric, measureSystem, mm, 0.03937008f);
    }
    
    public float toSquareInches(float sq_mm)
    {
        // 0.00155 is square inches per square millimetre.
        return convert(UnitSystem.AEMeasureMetric, measureSystem, sq_mm, 0.00155f);
    }
    
    public float toCubicFeet(float liters)
    {
        // 0.035315 is cubic feet per litre.
        return convert(UnitSystem.AEMeasureMetric, measureSystem, liters, 0.035315f);
    }
    
    public String formatInches(float mm)
    {
        // Metric shows whole millimetres, e.g. 25.4 gives "25"; English shows up to 2 decimals.
        return TextHelper.formatWithDecimals(toInches(mm), (measureSystem == UnitSystem.AEMeasureMetric) ? 0 : 2);
    }
    
    public String formatThreeDecimals(float num)
    {
        return TextHelper.formatWithDecimals(num, 3);
    }

    public String formatSqInches(float sq_mm)
    {
        // Metric shows no decimals, English up to 3.
        return TextHelper.formatWithDecimals(toSquareInches(sq_mm), (measureSystem == UnitSystem.AEMeasureMetric) ? 0 : 3);
    }
    
    public String formatCubicFeet(float liters)
    {
        // Metric shows up to 2 decimals, English up to 3.
        int decimalPlaces = (measureSystem == UnitSystem.AEMeasureMetric) ? 2 : 3;
        return TextHelper.formatWithDecimals(toCubicFeet(liters), decimalPlaces);
    }
    
    public String formatCubicFeetWp(float liters)
    {
        // Formats the number first, then wraps it in the build_liters_wp or build_ft_wp template.
        return formatLitersWp(formatCubicFeet(liters));
    }
    
    public String formatMillimetersRes(int id)
    {
        // The resource text stands in the number slot of the millimetre or inch template.
        return selectByMeasure(context.getString(id), R.string.build_mm, R.string.build_in);
    }
    
    public String formatMillimeters(String num)
    {
        return selectByMeasure(num, R.string.build_mm, R.string.build_in);
    }
    
    public String formatSqMmRes(int id)
    {
        return selectByMeasure(context.getString(id), R.string.build_sq_mm, R.string.build_sq_in);
    }
    
    public String formatSqMm(String num)
    {
        return selectByMeasure(num, R.string.build_sq_mm, R.string.build_sq_in);
    }
    
    public String formatLitersRes(int id)
    {
        return selectByMeasure(context.getString(id), R.string.build_liters, R.string.build_ft);
    }
    
    public String formatLiters(String num)
    {
        return selectByMeasure(num, R.string.build_liters, R.string.build_ft);
    }
    
    public String formatLitersWp(String num)
    {
        return selectByMeasure(num, R.string.build_liters_wp, R.string.build_ft_wp);
    }

    public void setMeasureSystem(UnitSystem measureSystem)
    {
        this.measureSystem = measureSystem;
    }
}
