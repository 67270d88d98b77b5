package app.cache;

import e.a.a.b.i_2;

interface BatchSource<Key : Comparable<Key>, EB : KeyedSource<Key>> : DataSource<Key, EB> {
    /**
     * Each element of this stream is a whole list of items, not one item.
     */
    val observeEntities: i_2<List<EB>>
}
