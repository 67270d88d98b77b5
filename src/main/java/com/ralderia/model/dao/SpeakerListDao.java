/*
 * Declares TaggedEntry operations beyond BaseDao: a status update by local id, a search taking
 * bind text, manufacturer, sort text and limit, and a lookup by manufacturer.
 */
package com.ralderia.model.dao;

import app.model.TaggedEntry;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Abstract DAO for {@link TaggedEntry} rows.
 */
public abstract class SpeakerListDao extends BaseDao<TaggedEntry> {

    public abstract void updateStatus(int localId, int status);

    public abstract Single<List<TaggedEntry>> searchSpeakers(String bindQuery, long manufId, String sortQuery, int limitCount);

    public abstract Single<List<TaggedEntry>> findByManufacturer(int manufId);
}
