package app.sync.retry;

import e.a.a.e.l;

import java.util.HashMap;

/**
 * Function that hands its input back unchanged, only typed as HashMap. Input that is not a HashMap
 * throws ClassCastException.
 */
public final class MapPassthrough implements l {
    public static final MapPassthrough INSTANCE = new MapPassthrough();

    private MapPassthrough() {
    }

    @Override // e.a.a.e.l
    public final Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        return hashMap;
    }
}
