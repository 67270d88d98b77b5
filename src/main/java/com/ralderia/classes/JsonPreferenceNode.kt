/*
 * Keeps a tree of Preferences in one JSON string per root node. Getters read the in-memory map
 * through MapGettersKt, and every put changes the map and then persists it through putValue. A
 * root node is built from a PreferenceStore and reserializes its whole map into the store under
 * its name. A node from scope holds a copy of the nested map; on each write it stores that map
 * back into its parent under its name, and the step repeats up to the root.
 */
package com.ralderia.classes

import app.binding2.Preferences
import app.util.PreferenceStore
import com.ralderia.classes.util.MapGettersKt
import com.google.gson.GsonBuilder

// Preferences kept as one JSON object; a nested node writes its changes through its parent.
class JsonPreferenceNode : Preferences {

    private val gson = GsonConfig.registerFloatingPointAdapters(GsonBuilder()).create()

    private val store: PreferenceStore?
    private val parent: JsonPreferenceNode?
    private val name: String
    private val data: MutableMap<String, Any>

    override fun getString(key: String, def: String): String {
        return MapGettersKt.getString(data, key, def)
    }
    override fun getBoolean(key: String, def: Boolean): Boolean {
        return MapGettersKt.getBoolean(data, key, def)
    }
    override fun getLong(key: String, def: Long): Long {
        return MapGettersKt.getLong(data, key, def)
    }
    override fun getInt(key: String, def: Int): Int {
        return MapGettersKt.getInt(data, key, def)
    }
    override fun getDouble(key: String, def: Double): Double {
        return MapGettersKt.getDouble(data, key, def)
    }
    override fun getStringList(key: String, def: List<String>): List<String> {
        return MapGettersKt.getStringList(data, key, def)
    }
    override fun getMapList(key: String, def: List<Map<String, Any>>): List<Map<String, Any>> {
        return MapGettersKt.getMapList(data, key, def)
    }
    override fun getMap(key: String, def: Map<String, Any>): Map<String, Any> {
        return MapGettersKt.getMap(data, key, def)
    }

    override fun putString(key: String, value: String) {
        putValue(key, value)
    }
    override fun putBoolean(key: String, value: Boolean) {
        putValue(key, value)
    }
    override fun putLong(key: String, value: Long) {
        putValue(key, value)
    }
    override fun putInt(key: String, value: Int) {
        putValue(key, value)
    }
    override fun putDouble(key: String, value: Double) {
        // Non-finite values are dropped without notice, so putDouble("x", Double.NaN) leaves any
        // earlier "x" unchanged.
        if (!value.isInfinite() && !value.isNaN())
            putValue(key, value)
    }
    override fun putStringList(key: String, value: List<String>) {
        putValue(key, value)
    }
    override fun putMapList(key: String, value: List<Map<String, Any>>) {
        putValue(key, value)
    }
    override fun putMap(key: String, value: Map<String, Any>) {
        putValue(key, value)
    }

    override fun scope(key: String): Preferences {
        // The child works on a copy, so its writes reach this node only through putValue. Two
        // scopes on the same key hold separate copies, and the later write replaces the whole
        // nested map.
        return JsonPreferenceNode(key, MapGettersKt.getMapOrDefault(data, key).toMutableMap(), this)
    }

    fun putValue(key: String, value: Any) {
        data[key] = value
        // The root has a store and serializes everything; a child has a null store, so the elvis
        // falls through to its parent. For example, a put two levels deep rewrites the middle
        // node's map and then the root's whole JSON.
        store?.putString2(name, gson.toJson(data)) ?: parent?.putValue(name, data)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(name: String, store: PreferenceStore) {
        this.name = name

        this.store = store
        this.parent = null

        // A name with nothing stored reads as "{}", which gives an empty map.
        data = gson.fromJson(store.getStringOrDefault(name, "{}"), Map::class.java) as MutableMap<String, Any>
    }

    constructor(name: String, data: MutableMap<String, Any>, parent: JsonPreferenceNode) {
        this.name = name

        this.store = null
        this.parent = parent

        this.data = data
    }
}
