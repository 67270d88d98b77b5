/*
 * Multi-key fetcher: passes the keys of a KeyParams to the source's getByKeys2 and maps every
 * returned item through the repository's entity factory into a new list of the same order and
 * size. The other KeyParams fields are not read.
 */
package app.cache;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


final class LoadKeysFunction extends Lambda implements Function1 {
    final DataSource source;
    final EntityRepository repository;

    LoadKeysFunction(DataSource source, EntityRepository repository) {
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
    public Object invoke(Object o) {
        return invoke((KeyParams) o);
    }

    public final Single invoke(KeyParams it) {
        return source.getByKeys2(it.getKeys()).map((Function<List, List>) list -> mapEntities(repository, list));
    }
}
