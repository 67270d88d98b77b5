/*
 * Base for DAOs with single and batch insert and entity update.
 */
package com.ralderia.model.dao;

import java.util.List;

public abstract class BaseDao<T> {
    public abstract void insert(T entity);

    public abstract void insertAll(List<T> list);

    public abstract void update(T entity);
}
