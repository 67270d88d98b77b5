/*
 * Reads positions of an untyped list as numbers or maps, substituting zero or an empty map instead
 * of failing on wrong element types. Each getter reads one index on its own; appendConverted loops
 * over size() and calls the getter that matches the requested class.
 */
package com.ralderia.classes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListReader
{
    /**
     * Null is allowed; size() then reports 0, so appendConverted adds nothing.
     */
    private List<Object> items = null;
    
    public ListReader(List<Object> list)
    {
        items = list;
    }

    public int size()
    {
        if (items != null)
        {
            return items.size();
        }

        return 0;
    }
    
    @SuppressWarnings("unchecked")
    public List appendConverted(List list, Class<?> cls)
    {
        // Only Integer, Long, Float and Double are handled; any other class returns the list
        // unchanged. Values are appended in index order, e.g. ["7", 2.9] with Integer.class
        // appends 7 and then 2.
        if (cls.equals(Integer.class))
        {
            for (int i = 0; i < size(); i++)
            {
                list.add(getInteger(i));
            }
        }
        else if (cls.equals(Long.class))
        {
            for (int i = 0; i < size(); i++)
            {
                list.add(getLong(i));
            }
        }
        else if (cls.equals(Float.class))
        {
            for (int i = 0; i < size(); i++)
            {
                list.add(getFloat(i));
            }
        }
        else if (cls.equals(Double.class))
        {
            for (int i = 0; i < size(); i++)
            {
                list.add(getDouble(i));
            }
        }
        
        return list;
    }
    
    public  Double getDouble(int n)
    {
        Object o = items.get(n);
        // Kept when the element is neither a parseable String nor a Number, e.g. "abc" or a
        // Boolean gives 0.0.
        Double d = (double)0;
        
        if (o instanceof String)
        {
            try
            {
                d = Double.parseDouble(((String)o));
            }
            catch (NumberFormatException e)
            {}

        }

        if (o instanceof Number)
        {
            d = ((Number)o).doubleValue();
        }
        
        return d;
    }
    
    public  Float getFloat(int n)
    {
        Object o = items.get(n);
        Float f = (float)0;
        
        if (o instanceof String)
        {
            try
            {
                f = Float.parseFloat(((String)o));
            }
            catch (NumberFormatException e)
            {}

        }

        if (o instanceof Number)
        {
            f = ((Number)o).floatValue();
        }
        
        return f;
    }
    
    public  Integer getInteger(int n)
    {
        Object o = items.get(n);
        // Strings must be whole numbers: "3.9" fails parseInt and stays 0, while the Number 3.9 is
        // truncated to 3 by intValue.
        Integer num = 0;
        
        if (o instanceof String)
        {
            try
            {
                num = Integer.parseInt(((String)o));
            }
            catch (NumberFormatException e)
            {}

        }

        if (o instanceof Number)
        {
            num = ((Number)o).intValue();
        }
        
        return num;
    }
    
    public  Long getLong(int n)
    {
        Object o = items.get(n);
        // Same rules as getInteger but with long range, so "9000000000" parses here while
        // getInteger would give 0.
        Long num = (long)0;
        
        if (o instanceof String)
        {
            try
            {
                num = Long.parseLong(((String)o));
            }
            catch (NumberFormatException e)
            {}

        }

        if (o instanceof Number)
        {
            num = ((Number)o).longValue();
        }
        
        return num;
    }
    
    @SuppressWarnings("unchecked")
    public Map<String, Object> getMap(int n)
    {
        Map<String, Object> map = null;
        
        try
        {
            // The cast checks only that the element is a Map, not its key or value types. A
            // non-Map element such as a String gives a fresh empty map instead, and a null element
            // is returned as null.
            map = (Map<String, Object>)items.get(n);
        }
        catch (ClassCastException e)
        {
            map = new HashMap<String, Object>();
        }

        
        return map;
    }
}
