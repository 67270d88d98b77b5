/*
 * Declares the operations on SpeakerParams records beyond BaseDao: lookup by id, deletion by id or
 * by name, and updates of status, dates and name, each left to a subclass.
 */
package com.ralderia.model.dao;

import app.model.SpeakerParams;

import java.util.Date;

public abstract class ProjectDao extends BaseDao<SpeakerParams> {

    public abstract SpeakerParams findById(long id);

    public abstract void deleteById(long id);

    public abstract void deleteByName(String name);

    public abstract void updateStatus(int status, long userEdit, String dateEdit);

    public abstract void updateDates(long id, Date dateEdit, Date dateAdd, long userId, long userAdd, String comment);

    public abstract void updateByName(String newName, long userEdit, String name);
}
