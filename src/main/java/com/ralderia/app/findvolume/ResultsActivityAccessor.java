/*
 * Static helpers that assign the resultsPanel and resultsHeader fields of a ResultsActivity
 * directly.
 */
package com.ralderia.app.findvolume;

import app.enclosure.ui.PassiveSnapshot;
import app.measure.ViewMeasures;

public final class ResultsActivityAccessor {
    public static void setResultsPanel(ResultsActivity r, ViewMeasures e) { r.resultsPanel = e; }
    public static void setResultsHeader(ResultsActivity r, PassiveSnapshot p) { r.resultsHeader = p; }
}
