package app.cache;

import e.a.a.c.a_2;
import e.a.a.j.b_2;

import java.util.List;

/**
 * getUpdates always returns the same stream for an instance, so every subscriber shares it.
 */
public abstract class BaseDataSource<Key extends Comparable<? super Key>, EB extends KeyedSource<Key>>
        implements DataSource<Key, EB> {

    private b_2<List<EntityUpdated>> updates = b_2.t0();

    private final a_2 disposables = new a_2();

    @Override
    public b_2<List<EntityUpdated>> getUpdates() {
        return updates;
    }
}
