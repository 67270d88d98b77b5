/*
 * Holds a record tied to manufId with min/max pairs: float pairs for fs, vas and qts, and int
 * pairs for the two power fields. It also holds an edit date and a deleted flag, all read from a
 * MapReader by field name.
 */
package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;

import java.util.Date;

public class ThieleSmallParams {
    public long id;

    public long manufId;
    public float fsMin;
    public float fsMax;

    public float vasMin;
    public float vasMax;

    public float qtsMin;
    public float qtsMax;

    public int maxPowerMin;
    public int maxPowerMax;

    public int rmsPowerMin;
    public int rmsPowerMax;

    public Date dateEdit;
    public int deleted;

    /**
     * Each bound is read from its own key, so a pair comes back exactly as stored, with min not
     * ordered against max.
     */
    public ThieleSmallParams(MapReader extra) {
        id = extra.getLong("id");
        manufId = extra.getLong("manufId");
        fsMin = extra.getFloat("fsMin");
        fsMax = extra.getFloat("fsMax");
        vasMin = extra.getFloat("vasMin");
        vasMax = extra.getFloat("vasMax");
        qtsMin = extra.getFloat("qtsMin");
        qtsMax = extra.getFloat("qtsMax");
        maxPowerMin = extra.getInt("maxPowerMin");
        maxPowerMax = extra.getInt("maxPowerMax");
        rmsPowerMin = extra.getInt("rmsPowerMin");
        rmsPowerMax = extra.getInt("rmsPowerMax");
        // dateEdit arrives as a string and is parsed by DateFormats.parseDate.
        dateEdit = DateFormats.parseDate(extra.getString("dateEdit"));
        deleted = extra.getInt("deleted");
    }

    public ThieleSmallParams() {
    }

}
