/*
 * Standalone id lookup whose findById returns null unless overridden. observeById wraps that
 * result immediately in OptionalValue and Single.just.
 */
package com.ralderia.model.dao;

import io.reactivex.rxjava3.core.Single;

import com.ralderia.classes.OptionalValue;

public abstract class SingleEntityDao<T> {
    public T findById(long id) {
        return null;
    }

    public Single<OptionalValue<T>> observeById(long id) {
        return Single.just(OptionalValue.of(findById(id)));
    }
}
