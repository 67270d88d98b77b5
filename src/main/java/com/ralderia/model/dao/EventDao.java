/*
 * Declares deletes, lookups, counts and updates on SyncRecord rows on top of BaseDao's insert and
 * update, as abstract methods for a subclass to implement. Each observe method wraps the matching
 * synchronous find in OptionalValue.of and Single.just, so a missing record can still be emitted.
 * Because Single.just takes an already computed value, the find runs on the caller's thread when
 * observe is called, not on subscription.
 */
package com.ralderia.model.dao;

import io.reactivex.rxjava3.core.Single;

import app.model.SyncRecord;

import com.ralderia.classes.OptionalValue;

import java.util.Date;
import java.util.List;

public abstract class EventDao extends BaseDao<SyncRecord> {
    public abstract void deleteById(long id);

    public abstract void deleteByName(String name);

    public abstract Single<List<SyncRecord>> getAll();

    public abstract SyncRecord findByCode(int code);

    public abstract SyncRecord findByKey(long id, String key);

    public abstract SyncRecord findByRange(long from, long to);

    public abstract Single<Long> observeCount(long id);

    public abstract void updateDetails(int code, long id, String value);

    public abstract void updateEvent(long id, Date date, long first, long second, String value);

    public abstract void updateNames(String name, String newName);

    public Single<OptionalValue<SyncRecord>> observeByRange(long from, long to) {
        return Single.just(OptionalValue.of(findByRange(from, to)));
    }

    public Single<OptionalValue<SyncRecord>> observeByKey(long id, String key) {
        return Single.just(OptionalValue.of(findByKey(id, key)));
    }

    public Single<OptionalValue<SyncRecord>> observeByCode(int code) {
        return Single.just(OptionalValue.of(findByCode(code)));
    }
}
