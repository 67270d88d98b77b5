package app.cache;

import e.a.a.b.i_2;
import e.a.a.j.b_2;

import java.util.List;

/**
 * Source of EB items: lookup by one key, lookup by several keys, and a stream of update batches.
 */
public interface DataSource<Key extends Comparable<? super Key>, EB extends KeyedSource<Key>> {

    i_2<Optional2<EB>> getByKey2(Key key);

    b_2<List<EntityUpdated>> getUpdates();

    i_2<List<EB>> getByKeys2(List<? extends Key> keys);
}
