package com.ralderia.model.dao;

import com.ralderia.classes.OptionalValue;

public abstract class BaseQueryDao<T> extends BaseDao<T> {
    /**
     * The lookup happens at call time, and the result is wrapped once for all subscribers.
     */
    public e.a.a.b.i_2<OptionalValue<T>> observeById(long id) {
        return e.a.a.b.i_2.m(OptionalValue.of(findById(id)));
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public T findById(long id) {
        return null;
    }
}
