/*
 * Maps integer sync codes to statuses through a table filled once in a static block.
 */
package app.model2;

import java.util.HashMap;
import java.util.Map;

public enum SyncStatus {

    Done(0),
    Sync(+1),
    Error(-1),
    ErrorConflict(-2);

    private static final Map<Integer, SyncStatus> byCode = new HashMap<>(values().length);
    public final int code;

    SyncStatus(int code){
        this.code = code;
    }


    static {
        for(SyncStatus item : values()){
            byCode.put(item.code, item);
        }
    }

    public static SyncStatus fromCode(int code){
        SyncStatus item = byCode.get(code);
        // Any code missing from the table, such as 5 or -3, resolves to Done rather than null, so
        // an unrecognised code reads as finished.
        return item != null ? item : Done;
    }



}
