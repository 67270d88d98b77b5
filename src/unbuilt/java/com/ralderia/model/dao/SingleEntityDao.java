package com.ralderia.model.dao;

import com.ralderia.classes.OptionalValue;

public abstract class SingleEntityDao<T> {
    public T findById(long id) {
        return null;
    }

    /**
     * findById runs once, right when observeById is called, not per subscription.
     */
    public e.a.a.b.i_2<OptionalValue<T>> observeById(long id) {
        return e.a.a.b.i_2.m(OptionalValue.of(findById(id)));
    }
}
