/*
 * An immutable pair of id and display name, read from a MapReader's "id" and "readable" entries.
 */
package app.model2;

import com.ralderia.classes.MapReader;

import java.io.Serializable;

public class NamedOption implements Serializable {

    private final String id;
    public String getId() {
        return id;
    }


    private final String readableName;
    public String getReadableName() {
        return readableName;
    }



    public NamedOption(MapReader map){
        this.id = map.getString("id");
        this.readableName = map.getString("readable");
    }
}
