/*
 * Declares the favorites contract: Single<Boolean> operations that write or refresh favorites for
 * a kind, entity or speaker id, and a read returning manufacturers and drivers as a pair. It also
 * declares two Observables that report change events; FavoriteRepositoryImpl implements it.
 */
package app.billing;

import app.model2.Driver;
import app.model2.ItemKind;
import app.model2.Manufacturer;

import com.ralderia.classes.tuples.Tuple2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface FavoriteRepository
{

    Single<Boolean> addFavorite(ItemKind favoriteItem);

    Single<Boolean> fetchAllFavorites(long speakerId);

    Single<Tuple2<List<Manufacturer>, List<Driver>>> getFavorites();

    Observable<Boolean> observeFavoriteChanges();

    Observable<Tuple2<ItemKind, Long>> observeFavoriteUpdates();

    Single<Boolean> refreshFavorites(long speakerId);

    Single<Boolean> removeFavorite(ItemKind item, long entityId);

    Single<Boolean> updateFavorite(ItemKind item, long entityId);

}
