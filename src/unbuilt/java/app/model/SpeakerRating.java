package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;

import java.util.Date;

public class SpeakerRating {

    public long projectId; // projectId
    public int positiveRates; // posRates
    public int negativeRates; // negRates
    public int viewCount; // viewCount
    public int chooseCount; // chooseCount
    public Date dateEdited; // dateEdit

    public SpeakerRating() { }

    public SpeakerRating(MapReader reader) {
        projectId = reader.getLong("projectId");
        positiveRates = reader.getInt("posRates");
        negativeRates = reader.getInt("negRates");
        viewCount = reader.getInt("viewCount");
        chooseCount = reader.getInt("chooseCount");
        // No fallback date is passed here, unlike SpeakerParams, which substitutes the current
        // time for an unreadable date.
        dateEdited = DateFormats.parseDate(reader.getString("dateEdit"));
    }
}
