/*
 * Reads typed values out of a string-keyed map, converting between strings, numbers and booleans
 * and falling back to zero, false, an empty value or null instead of throwing. Each getter looks
 * the key up once and branches on the runtime type of the value, so a missing key and a key mapped
 * to null behave alike. getMapReader builds on getMap, and getDate on getString.
 */
package com.ralderia.classes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapReader
{
    /**
     * Starts empty so that a null map passed to the constructor reads as having no keys.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    
    
    
    public MapReader(Map<String, Object> mapVal)
    {
        if (mapVal != null)
        {
            map = mapVal;
        }
    }
    
    public boolean hasTypeOf(String key, Class<?> cls)
    {
        if (map.get(key) == null)
        {
            return false;
        }
        
        // Exact class match, so subclasses do not count: an Integer value tested against
        // Number.class gives false.
        return map.get(key).getClass().equals(cls);
    }
    
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key)
    {
        Object o = map.get(key);
        
        // A missing key returns a fresh empty list that is not stored in the map, while a present
        // non-list value returns null.
        if (o == null)
        {
            return new ArrayList<T>();
        }
        
        if (o instanceof List<?>)
        {
            return (List<T>)o;
        }
        
        else
        {
            return null;
        }
    }
    
    public boolean getBoolean(String key)
    {
        Object o = map.get(key);
        
        if (o == null)
        {
            return false;
        }
        
        else if (o instanceof String)
        {
            String s = (String)o;
            // Matches "true" in any letter case, then falls back to the text "1"; "yes" or "2"
            // give false.
            if ("true".equals(s.toLowerCase()))
            {
                return true;
            }

            try 
            {
                if (Integer.parseInt(s) == 1)
                {
                    return true;
                }

            } 
            catch(NumberFormatException e){}

            return false;
    
        }
        
        else if (o instanceof Number)
        {
            // intValue truncates first, so 1.7 becomes 1 and counts as true.
            int n = ((Number)o).intValue();
            if (n == 1)
            {
                return true;
            }
            
            return false;
        }
        
        else if (o instanceof Boolean)
        {
            return (boolean)(Boolean)o;
        }
        
        else
        {
            return false;
        }
    }

    public double getDouble(String key)
    {
        Object o = map.get(key);
        
        if (o == null)
        {
            return 0;
        }
        else if (o instanceof String)
        {
            String s = (String)o;

            try 
            {
                // Unparseable text such as "1,5" yields 0, the same as a missing key.
                return Double.parseDouble(s);
            } 
            catch(NumberFormatException e)
            {
                return 0;
            }
        }
        else if (o instanceof Number)
        {
            return ((Number)o).doubleValue();
        }
        else
        {
            return 0;
        }
    }
    
    public float getFloat(String key)
    {
        Object o = map.get(key);
        
        if (o == null)
        {
            return 0;
        }
        else if (o instanceof String)
        {
            String s = (String)o;

            try 
            {
                return Float.parseFloat(s);
            } 
            catch(NumberFormatException e)
            {
                return 0;
            }
        }
        else if (o instanceof Number)
        {
            return ((Number)o).floatValue();
        }
        else
        {
            return 0;
        }
    }
    
    public Date getDate(String key)
    {
        String dateAsStr = getString(key);
        // Missing keys and values that are neither strings nor numbers reach the parser as the
        // empty string.
        return DateFormats.parseDate(dateAsStr);
    }
    
    public int getInt(String key)
    {
        Object o = map.get(key);
        
        if (o == null)
        {
            return 0;
        }
        else if (o instanceof String)
        {
            String s = (String)o;

            try 
            {
                // Decimal text is rejected by parseInt, so "12.5" gives 0, whereas a Double 12.5
                // gives 12 below.
                return Integer.parseInt(s);
            } 
            catch(NumberFormatException e)
            {
                return 0;
            }
        }
        else if (o instanceof Number)
        {
            return ((Number)o).intValue();
        }
        else
        {
            return 0;
        }
    }
    
    public long getLong(String key)
    {
        Object o = map.get(key);
        
        if (o == null)
        {
            return 0;
        }
        else if (o instanceof String)
        {
            String s = (String)o;

            try 
            {
                return Long.parseLong(s);
            } 
            catch(NumberFormatException e)
            {
                return 0;
            }
        }
        else if (o instanceof Number)
        {
            return ((Number)o).longValue();
        }
        else
        {
            return 0;
        }
    }

    public String getString(String key)
    {


        Object o = map.get(key);
        
        if (o == null)
        {
            return "";
        }

        else if (o instanceof String)
        {
            return (String)o;
        }

        else if (o instanceof Number)
        {
            // Numbers keep their own toString form, so a Double 2 becomes "2.0"; booleans and
            // other types fall through to "".
            return ((Number)o).toString();
        }

        else
        {
            return "";
        }

    }
    
    @SuppressWarnings("unchecked")
    public Map<String, Object>  getMap(String key)
    {
        Object o = map.get(key);
        
        // A missing key gives an empty map that is not stored back; a non-map value gives null,
        // which getMapReader passes on.
        if (o == null)
        {
            return new HashMap<String, Object>();
        }

        else if (o instanceof Map)
        {
            return (Map<String, Object>)o;
        }


        else
        {
            return null;
        }

    }

    public MapReader getMapReader(String key) {
        Map<String, Object> nestedMap = getMap(key);

        // Null only when the key holds a non-map value; a missing key still yields a reader over
        // an empty map.
        if (nestedMap != null) {
            return new MapReader(nestedMap);
        } else {
            return null;
        }
    }

    public boolean containsKey(String key) {
        // A key explicitly mapped to null counts as absent.
        return map.get(key) != null;
    }
}
