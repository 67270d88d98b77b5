/*
 * Adapts a caller's page fetch for PagedFetchCache: it forwards the PageParams unchanged to fetch
 * and maps each returned source item into a cached entity through the repository's entity factory,
 * keeping list order and size.
 */
package app.cache;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


final class FetchEntitiesFunction extends Lambda implements Function1 {
    final Function1 fetch;
    final EntityRepository repository;

    FetchEntitiesFunction(Function1 fetch, EntityRepository repository) {
        super(1);
        this.fetch = fetch;
        this.repository = repository;
    }

    private static List mapEntities(EntityRepository repository, List list) {
        ArrayList mapped = new ArrayList<>(list.size());
        for (Object entity : list) {
            mapped.add(repository.getEntityFactory().map((KeyedSource) entity));
        }
        return mapped;
    }

    /**
     * Untyped entry point; any argument other than PageParams fails the cast with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((PageParams) o);
    }

    public final Single invoke(PageParams it) {
        return ((Single) fetch.invoke(it)).map((Function<List, List>) list -> mapEntities(repository, list));
    }
}
