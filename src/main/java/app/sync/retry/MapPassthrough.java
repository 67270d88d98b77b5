/*
 * RxJava Function that casts its argument to HashMap and returns it unchanged; an argument that is
 * not a HashMap fails with ClassCastException.
 */
package app.sync.retry;


import java.util.HashMap;
import io.reactivex.rxjava3.functions.Function;

public final class MapPassthrough implements Function {
    public static final MapPassthrough INSTANCE = new MapPassthrough();

    private MapPassthrough() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        return hashMap;
    }
}
