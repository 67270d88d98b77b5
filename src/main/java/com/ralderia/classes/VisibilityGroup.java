package com.ralderia.classes;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * VisibilityGroup is a convenience class for dealing with bulk updates or "applies" of a set of views.
 * This is useful for things like setting the visibility of a collection of views all at once after
 * setting variables that determine their visibility.
 */
public class VisibilityGroup {

    /**
     * Applying visibility walks this list, and membership is decided by each view's getId().
     */
    private List<View> views = null;
    private Set<Integer> visibleIds = null;


    public interface ViewFinder {
        public View findView(int id);
    }


    /**
     * The list returned by Arrays.asList is fixed-size and backed by the varargs array.
     */
    public VisibilityGroup(View... views) {
        this.views = Arrays.asList(views);
        visibleIds = new HashSet<Integer>(views.length);
    }


    /**
     * Views are resolved once here through the finder, in the order of the ids.
     */
    public VisibilityGroup(int[] viewIdentifiers, ViewFinder viewFinder) {
        views = new ArrayList<View>(viewIdentifiers.length);
        for(int i = 0; i < viewIdentifiers.length; i++) {
            views.add(viewFinder.findView(viewIdentifiers[i]));
        }
        visibleIds = new HashSet<Integer>(viewIdentifiers.length);
    }


    /**
     * Clears the set of visible view ids that is accumulated to determine the visibility of all the
     * views in group.
     */
    public void clear() {
        // The accumulated ids persist between applies, so call clear() before building a new
        // visible set.
        visibleIds.clear();
    }

    /**
     * Apply the current set of visible view ids and "flush" all views for which visibility has changed.
     * If a there are no updated ids no need to call this function.
     */
    public void applyVisibility() {
        // Every managed view ends up either VISIBLE or GONE; INVISIBLE is never set.
        for(View v : views) {
            if(visibleIds.contains((Integer)v.getId())) {
                // The setter is called only on a change, which avoids redundant visibility
                // updates.
                if(v.getVisibility() != View.VISIBLE) v.setVisibility(View.VISIBLE);
            } else {
                if(v.getVisibility() != View.GONE) v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds a single view ID to the visible set. The id is checked against the set of views we are managing
     * only after apply visibility is called.
     */
    public void addId(int id) {
        // Ids that match no managed view are kept in the set but have no effect.
        visibleIds.add(id);
    }

    /**
     * Adds a set of view ids to the visible set. Equivalent to repeatedly calling addId for each id in the array.
     */
    public void addIdArray(int[] ids) {
        for(int i : ids) visibleIds.add(i);
    }

    /**
     * Adds a set of view ids to the visible set. Equivalent to repeatedly calling addId for each id in the varargs array.
     */
    public void addIds(int... ids) {
        for(int i : ids) visibleIds.add(i);
    }
}
