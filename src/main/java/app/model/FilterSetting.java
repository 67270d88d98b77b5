/*
 * Holds one setting linked by filterId, with an int type, a float value, an edit date and a
 * deleted flag. It is read from a MapReader by field name, and dateEdit comes in as a string
 * parsed by DateFormats.parseDate.
 */
package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;

import java.util.Date;

public class FilterSetting {
    public long id;
    public long filterId;
    public int type;
    public float value;
    public Date dateEdit;
    public int deleted;

    public FilterSetting(MapReader extra) {
        this.id = extra.getLong("id");
        this.filterId = extra.getLong("filterId");
        this.type = extra.getInt("type");
        this.value = extra.getFloat("value");
        this.dateEdit = DateFormats.parseDate(extra.getString("dateEdit"));
        this.deleted = extra.getInt("deleted");
    }

    public FilterSetting() {
    }
}
