/*
 * Gives data sources a shared update stream: one PublishSubject per instance, returned as is by
 * getUpdates, through which subscribers such as EntityRepository receive batches of EntityUpdated.
 */
package app.cache;


import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class BaseDataSource<Key extends Comparable<? super Key>, EB extends KeyedSource<Key>>
        implements DataSource<Key, EB> {

    private PublishSubject<List<EntityUpdated>> updates = PublishSubject.create();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public PublishSubject<List<EntityUpdated>> getUpdates() {
        return updates;
    }
}
