/*
 * Holds one manufacturer record, built either from a MapReader or from a ManufacturerDetail, and
 * read only through getters because no setters exist. The two constructors fill the same fields
 * but each treats absent values its own way. The country name is not stored: getCountryName looks
 * the code up in the shared country map on every call.
 */
package app.model2;

import api.client.DataRepository;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;
import app.model.ManufacturerDetail;

import java.io.Serializable;
import java.util.Date;

public class Manufacturer implements Serializable {

    private Long manufacturerId;
    private String name;
    private String textId;
    private String countryCode;
    private long speakersCount;
    private String iconUrl;
    private String homeUrl;
    private boolean inFavor;
    private Date dateAdded;
    private Date dateEdited;
    private Long userAddedId;
    private Long userEditedId;
    private Long userApprovedId;

    /**
     * Reads each field by its wire key, which does not always match the field name (iconURL,
     * dateAdd, userAdd). The two dates arrive as strings and go through DateFormats.parseDate, and
     * speakersCount is read with getInt and widened to long.
     */
    public Manufacturer(MapReader reader) {
        manufacturerId = reader.getLong("id");
        name = reader.getString("name");
        textId = reader.getString("textId");
        countryCode = reader.getString("countryCode");
        speakersCount = reader.getInt("speakersCount");
        iconUrl = reader.getString("iconURL");
        homeUrl = reader.getString("homeURL");
        dateAdded = DateFormats.parseDate(reader.getString("dateAdd"));
        dateEdited = DateFormats.parseDate(reader.getString("dateEdit"));
        userAddedId = reader.getLong("userAdd");
        userEditedId = reader.getLong("userEdit");
        userApprovedId = reader.getLong("userApprovedId");
        inFavor = reader.getBoolean("inFavor");
    }

    /**
     * Unlike the reader path, this constructor normalizes nullable wrapper values. A null
     * speakersCount becomes 0, and inFavor is true only for a non-null, non-zero number, so 1 or 2
     * give true while 0 and null give false.
     */
    public Manufacturer(ManufacturerDetail detail) {
        manufacturerId = detail.id;
        textId = detail.textId;
        name = detail.name;
        countryCode = detail.countryCode;
        homeUrl = detail.homeURL;
        speakersCount = detail.speakersCount == null ? 0 : detail.speakersCount;
        iconUrl = detail.iconURL;
        dateAdded = detail.dateAdd;
        dateEdited = detail.dateEdit;
        userAddedId = detail.userAdd;
        userEditedId = detail.userEdit;
        userApprovedId = detail.userApprovedId;
        inFavor = detail.inFavor != null && detail.inFavor != 0;
    }

    /**
     * Falls back to the localized unknown-country string when the map has no entry for
     * countryCode.
     */
    public String getCountryName() {
        Country country = DataRepository.getInstance().getCountriesById().get(this.countryCode);
        if (country == null) {
            return App.getContext().getString(R.string.unk_country);
        }
        return country.getReadableName();
    }

    public Long getId() {
        return manufacturerId;
    }

    public long getSpeakersCount() {
        return speakersCount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isInFavor() {
        return inFavor;
    }
}
