package app.shared.box.labels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Names of the hem lengths of a panel, in order: A, B, C, ... The drawing and the hem list both
 * take the n-th name for the n-th length, so they always agree.
 */
public final class LabelNames {
    private static final List<String> NAMES;

    static {
        List<String> names = new ArrayList<>(26);
        for (char c = 'A'; c <= 'Z'; c++) names.add(String.valueOf(c));
        NAMES = Collections.unmodifiableList(names);
    }

    private LabelNames() {
    }

    public static List<String> names() {
        return NAMES;
    }
}
