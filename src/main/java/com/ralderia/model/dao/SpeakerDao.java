/*
 * Declares the speaker queries for SpeakerParamsExt: a list from a caller-supplied query as a
 * Single, and a lookup by id and name that observeById wraps.
 */
package com.ralderia.model.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.SpeakerParamsExt;
import com.ralderia.classes.OptionalValue;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public abstract class SpeakerDao extends SingleEntityDao<SpeakerParamsExt> {

  public abstract Single<List<SpeakerParamsExt>> observeAll(SupportSQLiteQuery query);

  public abstract SpeakerParamsExt findByIdAndName(long id, String name);
  /**
   * findByIdAndName runs right away on the calling thread, not on subscription, so the Single only
   * re-emits that one result, wrapped in an OptionalValue.
   */
  public Single<OptionalValue<SpeakerParamsExt>> observeById(long id, String name) {
    return Single.just(OptionalValue.of(findByIdAndName(id, name)));
  }
}
