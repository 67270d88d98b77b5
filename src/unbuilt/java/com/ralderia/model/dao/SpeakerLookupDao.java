package com.ralderia.model.dao;

import app.model.DriverSpecExt;

import java.util.List;

/**
 * Lookup queries for speakers with their extended data.
 */
public abstract class SpeakerLookupDao extends SingleEntityDao<DriverSpecExt> {
    /**
     * Returns the extended speaker record for one id.
     */
    @Override
    public abstract DriverSpecExt findById(long id);

    /**
     * The caller supplies the query rather than it being fixed here.
     */
    public abstract e.a.a.b.i_2<List<DriverSpecExt>> observeSpeakers(b.s.a.e_2 query);
}
