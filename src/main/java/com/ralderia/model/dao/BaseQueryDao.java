/*
 * Adds id lookup to BaseDao. findById returns null unless overridden, and observeById wraps
 * whatever it returns.
 */
package com.ralderia.model.dao;

import io.reactivex.rxjava3.core.Single;

import com.ralderia.classes.OptionalValue;

public abstract class BaseQueryDao<T> extends BaseDao<T> {
    public Single<OptionalValue<T>> observeById(long id) {
        return Single.just(OptionalValue.of(findById(id)));
    }

    /**
     * Default lookup finds nothing, so observeById emits an empty OptionalValue.
     */
    public T findById(long id) {
        return null;
    }
}
