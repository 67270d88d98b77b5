/*
 * Maps integer codes to item kinds through a table filled once in a static block.
 */
package app.model2;

import java.util.HashMap;
import java.util.Map;

public enum ItemKind {

    Unknown(-1),
    Manufacturer(0),
    Speaker(1);

    private static final Map<Integer, ItemKind> byCode = new HashMap<>(values().length);
    public final int code;

    ItemKind(int code){
        this.code = code;
    }


    static {
        for(ItemKind item : values()){
            byCode.put(item.code, item);
        }
    }

    public static ItemKind fromCode(int code){
        ItemKind item = byCode.get(code);
        // Any code missing from the table, such as 2 or -5, resolves to Unknown rather than null.
        return item != null ? item : Unknown;
    }

}
