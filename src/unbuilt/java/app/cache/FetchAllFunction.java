package app.cache;

import e.a.a.b.i_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.h0.d.l;

/**
 * Batch fetcher for sources that implement BatchSource. The page parameters are ignored, and the
 * observeEntities result is mapped to entities.
 */
final class FetchAllFunction extends l implements kotlin.h0.c.l {
    final DataSource source;
    final EntityRepository repository;

    FetchAllFunction(DataSource source, EntityRepository repository) {
        super(1);
        this.source = source;
        this.repository = repository;
    }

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
        // The cast holds because the repository installs this function only for a BatchSource.
        return ((BatchSource) source).observeEntities()
                .n((e.a.a.e.l<List, List>) list -> mapEntities(repository, list));
    }
}
