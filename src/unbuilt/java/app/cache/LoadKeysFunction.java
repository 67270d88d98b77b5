package app.cache;

import e.a.a.b.i_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.h0.d.l;

/**
 * Loads items for a list of keys through getByKeys2 and maps each returned item with the
 * repository's entity factory.
 */
final class LoadKeysFunction extends l implements kotlin.h0.c.l {
    final DataSource source;
    final EntityRepository repository;

    LoadKeysFunction(DataSource source, EntityRepository repository) {
        super(1);
        this.source = source;
        this.repository = repository;
    }

    /**
     * The result keeps the order and size of what the source returned.
     */
    private static List mapEntities(EntityRepository repository, List list) {
        ArrayList mapped = new ArrayList<>(list.size());
        for (Object entity : list) {
            mapped.add(repository.getEntityFactory().map((KeyedSource) entity));
        }
        return mapped;
    }

    @Override
    public Object a(Object o) {
        return a((KeyParams) o);
    }

    public final i_2 a(KeyParams it) {
        return source.getByKeys2(it.getKeys()).n((e.a.a.e.l<List, List>) list -> mapEntities(repository, list));
    }
}
