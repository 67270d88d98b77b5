/*
 * Sync modes with numeric codes, indexed once in a static map when the class loads.
 */
package app.sync.retry;

import java.util.HashMap;
import java.util.Map;

public enum SyncMode {
    None(0),
    Get(1),
    ForceUpdate(2),
    CreateNew(3);
    
    private static final Map<Long, SyncMode> BY_VALUE = new HashMap<>(values().length);
    public final long value;

    static {
        SyncMode[] values = values();
        for (SyncMode syncMode : values) {
            BY_VALUE.put(syncMode.value, syncMode);
        }
    }

    private SyncMode(long j) {
        this.value = j;
    }

    /**
     * Unknown codes fall back to None, so 7 gives None and the method never returns null.
     */
    public static SyncMode fromValue(long j) {
        SyncMode syncMode = BY_VALUE.get(j);
        return syncMode == null ? None : syncMode;
    }
}
