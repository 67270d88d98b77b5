package app.core.model.speaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Letters that tell apart the pieces of one part in its label: the part that was split takes the
 * first, its pieces the following ones in order ("#3a", "#3b", "#3c"...).
 */
public final class LabelSuffixes {
    private static final List<String> SUFFIXES;

    static {
        List<String> letters = new ArrayList<>();
        for (char c = 'a'; c <= 'z'; c++) {
            letters.add(String.valueOf(c));
        }
        SUFFIXES = Collections.unmodifiableList(letters);
    }

    private LabelSuffixes() {
    }

    public static List<String> getSuffixes() {
        return SUFFIXES;
    }
}
