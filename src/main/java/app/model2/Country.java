/*
 * Holds a country as a code and a display name, read from a MapReader's "code" and "readable"
 * entries, plus a shared UNKNOWN placeholder.
 */
package app.model2;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.MapReader;

import java.io.Serializable;

public class Country implements Serializable {

    /**
     * Built when the class is first initialised, so App.getInstance() is called then and this
     * display text is fixed from that point on.
     */
    public static final Country UNKNOWN = new Country("Unk.Country", App.getInstance().getString(R.string.unk_country));

    private final String code;
    private final String readableName;

    private Country(String code, String readableName){
        this.code = code;
        this.readableName = readableName;
    }


    public String getCode() {
        return code;
    }

    public String getReadableName() {
        return readableName;
    }

    public Country(MapReader map){
        code = map.getString("code");
        readableName = map.getString("readable");
    }

}
