package com.ralderia.model.dao;

import androidx.room.o0;

/**
 * Declares one accessor per DAO type and implements none of them, so every DAO instance comes from
 * a subclass.
 */
public abstract class DatabaseDAO extends o0 {
    public abstract EventDao getEventDao();

    public abstract AlarmsDao getAlarmsDao();

    public abstract FavoriteMetaDao getFavoriteMetaDao();

    public abstract FavoriteStatBaseDao getFavoriteStatBaseDao();

    public abstract FilterEnumDaoBase getFilterEnumDaoBase();

    public abstract TopicDao getTopicDao();

    public abstract ManufacturerDaoBase getManufacturerDaoBase();

    public abstract SpeakerDao getSpeakerDao();

    public abstract ProjectDao getProjectDao();

    public abstract SpeakerListAddDao getSpeakerListAddDao();

    public abstract SpeakerLookupDao getSpeakerLookupDao();

    public abstract SpeakerListDao getSpeakerListDao();
}
