/*
 * Declares the database's DAO accessors, one abstract getter per DAO for a subclass to supply.
 * Getter names and return types differ; for example, getTaskDao returns SpeakerListDao.
 */
package com.ralderia.model.dao;

import androidx.room.RoomDatabase;

public abstract class DatabaseDAO extends RoomDatabase {
    public abstract EventDao getEventDao();

    public abstract FavoriteStatBaseDao getCalendarDao();

    public abstract FavoriteMetaDao getContactDao();

    public abstract FilterEnumDaoBase getPlaceDao();

    public abstract ManufacturerDaoBase getNoteDao();

    public abstract GenericDaoBase getSpeakerDao();

    public abstract ProjectDao getSessionDao();

    public abstract SpeakerDao getTagDao();

    public abstract ProjectStatDao getReminderDao();

    public abstract EntityDao getAlarmDao();

    public abstract SpeakerLookupDao getUserDao();

    public abstract SpeakerListDao getTaskDao();
}
