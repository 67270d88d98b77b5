/*
 * Fixes the shared DAO base to the Manufacturer type without adding members.
 */
package com.ralderia.model.dao;

import app.model.Manufacturer;

public abstract class ManufacturerDaoBase extends BaseDao<Manufacturer> {
}
