/*
 * Data source contract that also emits every entity as one asynchronous list.
 */
package app.cache;

import io.reactivex.rxjava3.core.Single;

interface BatchSource<Key : Comparable<Key>, EB : KeyedSource<Key>> : DataSource<Key, EB> {
    fun observeEntities(): Single<List<EB>>
}
