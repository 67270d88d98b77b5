/*
 * Helpers that edit a list of keyed entities in place, matching items by key with Objects.equals
 * through a linear scan, so each call costs time in proportion to the list size.
 */
package app.cache;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EntityListKt {

    /**
     * Each incoming entity replaces the first item with an equal key at that same index, or is
     * appended if none matches; e.g. keys [a, b] upserted with b' and c give [a, b', c]. Later
     * input entries see earlier ones, so with duplicate keys in entities the last one is kept.
     */
    public static final <K extends Comparable<? super K>, E extends KeyedEntity<K>> void upsertAll(List<E> list,
            List<? extends E> entities) {
        for (E entity : entities) {
            // found counts positions scanned and ends as the matching index, or -1 when the
            // iterator runs out.
            int found = 0;
            Iterator<E> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    found = -1;
                    break;
                }
                E other = iterator.next();
                if (Objects.equals(entity.getKey(), other.getKey())) {
                    break;
                }
                found++;
            }
            if (found == -1) {
                list.add(entity);
            } else {
                list.set(found, entity);
            }
        }
    }

    /**
     * Removes only the first item whose key equals key; a key not in the list leaves it unchanged.
     */
    public static final <K extends Comparable<? super K>, E extends KeyedEntity<K>> void removeByKey(List<E> list,
            K key) {
        Iterator<E> iterator = list.iterator();
        int found = 0;
        while (true) {
            if (!iterator.hasNext()) {
                found = -1;
                break;
            }
            if (Objects.equals(key, iterator.next().getKey())) {
                break;
            }
            found++;
        }
        if (found != -1) {
            // found is an int, so this calls remove(int) and removes by position, after the scan
            // has finished with the iterator.
            list.remove(found);
        }
    }
}
