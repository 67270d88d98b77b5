/*
 * Contract a repository loads from: a lookup by one key or by a list of keys, each as a Single,
 * plus a stream of update batches.
 */
package app.cache;


import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

public interface DataSource<Key extends Comparable<? super Key>, EB extends KeyedSource<Key>> {

    Single<Optional2<EB>> getByKey2(Key key);

    PublishSubject<List<EntityUpdated>> getUpdates();

    Single<List<EB>> getByKeys2(List<? extends Key> keys);
}
