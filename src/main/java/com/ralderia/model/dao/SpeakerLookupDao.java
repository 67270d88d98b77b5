/*
 * Declares lookups for speakers with extended data: one by id, or a list from a caller-built query
 * emitted once through a Single.
 */
package com.ralderia.model.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.rxjava3.core.Single;

import app.model.DriverSpecExt;

import java.util.List;

/**
 * Lookup queries for speakers with their extended data.
 */
public abstract class SpeakerLookupDao extends SingleEntityDao<DriverSpecExt> {
    @Override
    public abstract DriverSpecExt findById(long id);

    public abstract Single<List<DriverSpecExt>> observeSpeakers(SupportSQLiteQuery query);
}
