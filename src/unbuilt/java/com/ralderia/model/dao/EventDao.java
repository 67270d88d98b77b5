package com.ralderia.model.dao;

import app.model.SyncRecord;

import com.ralderia.classes.OptionalValue;

import java.util.Date;
import java.util.List;

public abstract class EventDao extends BaseDao<SyncRecord> {
    public abstract void deleteById(long id);

    public abstract void deleteByName(String name);

    public abstract e.a.a.b.i_2<List<SyncRecord>> getAll();

    public abstract SyncRecord findByCode(int code);

    public abstract SyncRecord findByKey(long id, String key);

    public abstract SyncRecord findByRange(long from, long to);

    public abstract e.a.a.b.i_2<Long> observeCount(long id);

    public abstract void updateDetails(int code, long id, String value);

    public abstract void updateEvent(long id, Date date, long first, long second, String value);

    public abstract void updateNames(String name, String newName);

    /**
     * Each observe method runs its find method immediately, on the calling thread, and wraps that
     * single result. A null result from the find method is passed to OptionalValue.of unchanged.
     */
    public e.a.a.b.i_2<OptionalValue<SyncRecord>> observeByRange(long from, long to) {
        return e.a.a.b.i_2.m(OptionalValue.of(findByRange(from, to)));
    }

    public e.a.a.b.i_2<OptionalValue<SyncRecord>> observeByKey(long id, String key) {
        return e.a.a.b.i_2.m(OptionalValue.of(findByKey(id, key)));
    }

    public e.a.a.b.i_2<OptionalValue<SyncRecord>> observeByCode(int code) {
        return e.a.a.b.i_2.m(OptionalValue.of(findByCode(code)));
    }
}
