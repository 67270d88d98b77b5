package app.cache;

import e.a.a.b.e_2;
import e.a.a.e.c_2;

import kotlin.q;

/**
 * Sources are star-projected, so one list can hold sources of differing value types.
 */
data class CombineSource<E>(val sources: List<e_2<*>>, val combine: c_2<E, Array<Any?>, q<E, Boolean>>)
