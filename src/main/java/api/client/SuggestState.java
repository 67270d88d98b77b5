/*
 * States of a suggestion, each with a numeric code, a label string resource and a color resource;
 * fromCode looks codes up in a static table.
 */
package api.client;

import com.ralderia.app.R;

import java.util.HashMap;
import java.util.Map;

public enum SuggestState {
    AESuggestStateUnknown(-1, R.string.unknown, R.color.sbl_gray),
    AESuggestStateWait(1, R.string.wait_for_review, R.color.sbl_gray),
    AESuggestStateRejected(2, R.string.rejected, R.color.sbl_red),
    AESuggestStateAccepted(3, R.string.accepted, R.color.sbl_green);

    private final Integer code;
    private final int labelRes;
    private final int colorRes;

    private static final Map<Integer, SuggestState> BY_CODE = new HashMap<>(SuggestState.values().length);
    static {
        for (SuggestState s : SuggestState.values()) {
            BY_CODE.put(s.code, s);
        }
    }

    private SuggestState(int i, int label, int color) {
        code = i;
        labelRes = label;
        colorRes = color;
    }

    /**
     * A null or unmatched code returns AESuggestStateUnknown, never null: fromCode(2) gives
     * AESuggestStateRejected, fromCode(5) gives AESuggestStateUnknown.
     */
    public static SuggestState fromCode(Integer name) {
        SuggestState res = BY_CODE.get(name);
        return res == null ? AESuggestStateUnknown : res;
    }
}
