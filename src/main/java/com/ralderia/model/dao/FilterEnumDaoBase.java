/*
 * Declares the contract for FilterSetting access, adding a lookup of settings by filter id that
 * returns a Single.
 */
package com.ralderia.model.dao;

import app.model.FilterSetting;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public abstract class FilterEnumDaoBase extends BaseQueryDao<FilterSetting> {
  public abstract Single<List<FilterSetting>> getEnumsByFilterId(long filterId);
}
