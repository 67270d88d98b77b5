/*
 * Holds an editable manufacturer draft with name, country, home URL, icon and comment, plus a
 * review state and review comment. It is created blank, copied from an existing Manufacturer and
 * linked to it through manufId, or read from a MapReader. The setters cover only the name,
 * country, home URL and comment. Country names resolve through the shared country map as in
 * Manufacturer, and getPreviewUrl derives a sized preview path from the icon URL.
 */
package app.model2;

import api.client.DataRepository;
import api.client.FileUtils;
import api.client.SuggestState;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import java.io.Serializable;
import java.util.Date;

public class ManufacturerEdit implements Serializable {

    private Long id;
    private String name;
    private Long manufId;
    private String countryCode;
    private String homeUrl;
    private String iconUrl;
    private Date dateAdded;
    private Date dateEdited;
    private Long userAddedId;
    private String comment;

    /**
     * reviewState and reviewComment are set only by the MapReader constructor; the other two
     * constructors leave them null.
     */
    private SuggestState reviewState;
    private String reviewComment;

    /**
     * Starts a new draft. Both ids and userAddedId are 0, text fields are empty rather than null,
     * the country is Country.UNKNOWN's code, and both dates are the current time.
     */
    public ManufacturerEdit() {
        id = 0L;
        manufId = 0L;
        countryCode = Country.UNKNOWN.getCode();
        homeUrl = "";
        name = "";
        iconUrl = "";
        dateAdded = new Date(System.currentTimeMillis());
        dateEdited = new Date(System.currentTimeMillis());
        userAddedId = 0L;
        comment = "";
    }

    /**
     * reviewState is decoded from an integer code with SuggestState.fromCode; the other fields are
     * copied by key as in Manufacturer's reader constructor.
     */
    public ManufacturerEdit(MapReader reader) {
        id = reader.getLong("id");
        name = reader.getString("name");
        manufId = reader.getLong("manufId");
        countryCode = reader.getString("countryCode");
        homeUrl = reader.getString("homeURL");
        iconUrl = reader.getString("iconURL");
        dateAdded = DateFormats.parseDate(reader.getString("dateAdd"));
        dateEdited = DateFormats.parseDate(reader.getString("dateEdit"));
        userAddedId = reader.getLong("userAdd");
        comment = reader.getString("comment");

        reviewState = SuggestState.fromCode(reader.getInt("reviewState"));
        reviewComment = reader.getString("reviewComment");
    }

    /**
     * Copies the editable fields of an existing manufacturer and keeps its id in manufId, while id
     * stays 0. comment and userAddedId are not assigned and remain null, and the dates are set to
     * now rather than copied.
     */
    public ManufacturerEdit(Manufacturer manufacturer) {
        id = 0L;
        manufId = manufacturer.getId();
        name = manufacturer.getName();
        countryCode = manufacturer.getCountryCode();
        homeUrl = manufacturer.getHomeUrl();
        iconUrl = manufacturer.getIconUrl();
        dateAdded = new Date(System.currentTimeMillis());
        dateEdited = new Date(System.currentTimeMillis());
    }

    public String getCountryName() {
        Country country = DataRepository.getInstance().getCountriesById().get(this.countryCode);
        if (country == null) {
            return App.getContext().getString(R.string.unk_country);
        }
        return country.getReadableName();
    }

    /**
     * Returns an empty string when there is no icon. Otherwise it keeps the last path segment of
     * iconUrl and inserts the size before the extension, but only when both width and height are
     * non-zero. It then places the result under previews. If the helpers split logo.png into logo
     * and png, 64 by 32 gives logo-64-32.png, while 0 for either dimension keeps logo.png.
     */
    public String getPreviewUrl(int width, int height) {
        if (iconUrl.length() == 0) {
            return "";
        }
        String file = TextHelper.lastPathSegment(iconUrl);
        if (width != 0 && height != 0) {
            file = TextHelper.stripExtension(file) + "-" + width + "-" + height + "." + TextHelper.fileExtension(file);
        }

        return FileUtils.buildPath("previews", file);
    }

    public Long getId() {
        return id;
    }

    public Long getManufacturerId() {
        return manufId;
    }

    public String getComment() {
        return comment;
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

    /**
     * The setters store their argument as given, without any check.
     */
    public void setComment(String string) {
        comment = string;
    }

    public void setCountryCode(String string) {
        countryCode = string;
    }

    public void setHomeUrl(String string) {
        homeUrl = string;
    }

    public void setName(String string) {
        name = string;
    }
}
