/*
 * Single-entity fetcher: turns LoadParams into a Single of Optional2 by calling the source's
 * getByKey2 and mapping a present item through the repository's entity factory. A null key yields
 * an empty Optional2 at once, without touching the source.
 */
package app.cache;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



final class LoadEntityFunction extends Lambda implements Function1 {
    final DataSource source;
    final EntityRepository repository;

    LoadEntityFunction(DataSource source, EntityRepository repository) {
        super(1);
        this.source = source;
        this.repository = repository;
    }

    /**
     * An absent source value stays absent; the factory is called only for non-null values, so it
     * never receives null.
     */
    private static Optional2 toOptional(EntityRepository repository, Optional2 value) {
        KeyedEntity entity;
        if (value.getValue() == null) {
            entity = null;
        } else {
            entity = repository.getEntityFactory().map((KeyedSource) value.getValue());
        }
        return new Optional2<>(entity);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((LoadParams) o);
    }

    public final Single invoke(LoadParams it) {
        Single result;
        if (it.getKey() == null) {
            result = Single.just(new Optional2<>(null));
        } else {
            result = source.getByKey2((Comparable) it.getKey())
                    .map((Function<Optional2, Optional2>) value -> toOptional(repository, value));
        }
        return result;
    }
}
