/*
 * Holds a manufacturer's ids, name, description, home and icon URLs, country code and name, add
 * and edit dates and users, approval id, version and deleted flag. The fields are read key by key
 * from a MapReader, or left at their defaults by the no-arg constructor.
 */
package app.model;

import com.ralderia.classes.MapReader;

import java.util.Date;

public class Manufacturer {
    public long id;
    public String textId;
    public String name;
    public String description;
    public String homeURL;
    public String countryCode;
    public String countryName;
    public String iconURL;
    public Date dateAdd;
    public Date dateEdit;
    public long userAdd;
    public long userEdit;
    public long userApprovedId;
    public long version;
    public int deleted;

    public Manufacturer(MapReader extra) {
        this.id = extra.getLong("id");
        this.textId = extra.getString("textId");
        this.name = extra.getString("name");
        this.description = extra.getString("description");
        this.homeURL = extra.getString("homeURL");
        this.countryCode = extra.getString("countryCode");
        this.countryName = extra.getString("countryName");
        this.iconURL = extra.getString("iconURL");
        // Both dates are read with MapReader.getDate directly, whereas the other models parse a
        // dateEdit string through DateFormats.
        this.dateAdd = extra.getDate("dateAdd");
        this.dateEdit = extra.getDate("dateEdit");
        this.userAdd = extra.getLong("userAdd");
        this.userEdit = extra.getLong("userEdit");
        this.userApprovedId = extra.getLong("userApprovedId");
        this.version = extra.getLong("version");
        this.deleted = extra.getInt("deleted");
    }

    public Manufacturer() {
    }

}
