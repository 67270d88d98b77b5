/*
 * Holds rating counters for one project id: positive and negative votes, views, selections and the
 * last edit time. The MapReader constructor reads each counter under the key matching its field
 * name and parses dateEdit through DateFormats.parseDate.
 */
package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;

import java.util.Date;

public class SpeakerRating {

    public long projectId; // projectId
    public int posRates; // posRates
    public int negRates; // negRates
    public int viewCount; // viewCount
    public int chooseCount; // chooseCount
    public Date dateEdit; // dateEdit

    public SpeakerRating() { }

    public SpeakerRating(MapReader reader) {
        projectId = reader.getLong("projectId");
        posRates = reader.getInt("posRates");
        negRates = reader.getInt("negRates");
        viewCount = reader.getInt("viewCount");
        chooseCount = reader.getInt("chooseCount");
        dateEdit = DateFormats.parseDate(reader.getString("dateEdit"));
    }
}
