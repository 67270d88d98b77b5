/*
 * Batch fetcher that ignores its paging argument: each invocation reads every entity from the
 * source's observeEntities and maps each item through the repository's entity factory into a new
 * list. EntityRepository installs it only for a BatchSource, which the cast in invoke relies on.
 */
package app.cache;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


final class FetchAllFunction extends Lambda implements Function1 {
    final DataSource source;
    final EntityRepository repository;

    FetchAllFunction(DataSource source, EntityRepository repository) {
        super(1);
        this.source = source;
        this.repository = repository;
    }

    /**
     * The factory is read on each mapping, so the one set at emission time is used.
     */
    private static List mapEntities(EntityRepository repository, List list) {
        ArrayList mapped = new ArrayList<>(list.size());
        for (Object entity : list) {
            mapped.add(repository.getEntityFactory().map((KeyedSource) entity));
        }
        return mapped;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((PageParams) o);
    }

    public final Single invoke(PageParams it) {
        return ((BatchSource) source).observeEntities()
                .map((Function<List, List>) list -> mapEntities(repository, list));
    }
}
