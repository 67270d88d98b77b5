/*
 * Query DAO for ThieleSmallParams whose implementations must supply lookup by id.
 */
package com.ralderia.model.dao;

import app.model.ThieleSmallParams;

public abstract class FavoriteMetaDao
        extends BaseQueryDao<ThieleSmallParams> {
    @Override
    public abstract ThieleSmallParams findById(final long id);
}
