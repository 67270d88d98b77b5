/*
 * Bundles observables with a combiner that maps an entity and a value array to an entity-Boolean
 * pair.
 */
package app.cache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

data class CombineSource<E : Any>(val sources: List<Observable<*>>, val combine: BiFunction<E, Array<Any?>, Pair<E, Boolean>>)
