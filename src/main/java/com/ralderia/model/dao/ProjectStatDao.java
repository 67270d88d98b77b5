/*
 * Binds BaseDao to SpeakerRating entities with no operations of its own.
 */
package com.ralderia.model.dao;

import app.model.SpeakerRating;

public abstract class ProjectStatDao extends BaseDao<SpeakerRating> {
}
