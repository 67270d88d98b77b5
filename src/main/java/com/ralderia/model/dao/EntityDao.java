package com.ralderia.model.dao;

import app.model.DriverSpec;

/**
 * Database access for {@link DriverSpec} entities.
 */
public abstract class EntityDao extends BaseDao<DriverSpec> {
}
