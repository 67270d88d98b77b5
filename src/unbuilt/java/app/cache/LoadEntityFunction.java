package app.cache;

import e.a.a.b.i_2;

import kotlin.h0.d.l;

/**
 * Loads one entity by key through the data source and maps it with the repository's entity
 * factory.
 */
final class LoadEntityFunction extends l implements kotlin.h0.c.l {
    final DataSource source;
    final EntityRepository repository;

    LoadEntityFunction(DataSource source, EntityRepository repository) {
        super(1);
        this.source = source;
        this.repository = repository;
    }

    private static Optional2 toOptional(EntityRepository repository, Optional2 value) {
        KeyedEntity entity;
        // An empty result stays empty and never reaches the factory.
        if (value.getValue() == null) {
            entity = null;
        } else {
            entity = repository.getEntityFactory().map((KeyedSource) value.getValue());
        }
        return new Optional2<>(entity);
    }

    @Override
    public Object a(Object o) {
        return a((LoadParams) o);
    }

    public final i_2 a(LoadParams it) {
        i_2 result;
        // A null key yields an empty Optional2 without querying the source.
        if (it.getKey() == null) {
            result = i_2.m(new Optional2<>(null));
        } else {
            result = source.getByKey2((Comparable) it.getKey())
                    .n((e.a.a.e.l<Optional2, Optional2>) value -> toOptional(repository, value));
        }
        return result;
    }
}
