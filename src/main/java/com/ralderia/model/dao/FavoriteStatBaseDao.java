/*
 * Base DAO type for Favorite entities that adds no members to BaseDao.
 */
package com.ralderia.model.dao;

import app.model.Favorite;

public abstract class FavoriteStatBaseDao
        extends BaseDao<Favorite> {
}
