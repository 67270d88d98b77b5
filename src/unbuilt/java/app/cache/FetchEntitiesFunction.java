package app.cache;

import e.a.a.b.i_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.h0.d.l;

/**
 * Wraps a page fetch so each emitted list of source items is mapped to entities with the
 * repository's entity factory.
 */
final class FetchEntitiesFunction extends l implements kotlin.h0.c.l {
    final kotlin.h0.c.l fetch;
    final EntityRepository repository;

    FetchEntitiesFunction(kotlin.h0.c.l fetch, EntityRepository repository) {
        super(1);
        this.fetch = fetch;
        this.repository = repository;
    }

    /**
     * The factory is read when mapping runs, so one set after construction is still used.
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
        return a((PageParams) o);
    }

    public final i_2 a(PageParams it) {
        return ((i_2) fetch.a(it)).n((e.a.a.e.l<List, List>) list -> mapEntities(repository, list));
    }
}
