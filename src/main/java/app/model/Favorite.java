/*
 * Holds a favorite's id, view count and last-edit date. They are filled from a MapReader, whose
 * dateEdit string is parsed by DateFormats.parseDate, or left at defaults by the no-arg
 * constructor.
 */
package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;

import java.util.Date;

public class Favorite {
    public long favoriteId;
    public int viewCount;
    public Date dateEdit;

    public Favorite() {
    }

    public Favorite(MapReader extra) {
        this.favoriteId = extra.getLong("favoriteId");
        this.viewCount = extra.getInt("viewCount");
        this.dateEdit = DateFormats.parseDate(extra.getString("dateEdit"));
    }

}
