/*
 * Declares the ManufacturerDetail contract: findById returns a single object directly, while
 * getByQuery with a caller-built SupportSQLiteQuery and getInRange with a search string, a filter,
 * a start id and an item count return their lists through Singles.
 */
package com.ralderia.model.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.ManufacturerDetail;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public abstract class GenericDaoBase extends SingleEntityDao<ManufacturerDetail> {
  @Override
  public abstract ManufacturerDetail findById(long id);

  public abstract Single<List<ManufacturerDetail>> getByQuery(SupportSQLiteQuery query);

  public abstract Single<List<ManufacturerDetail>> getInRange(String searchQuery,
      String filter, long startId, long itemCount);
}
