/*
 * Holds one sync record: ids, entity type, edit date, deleted flag, uuid, version, status and
 * payload. It is built from a MapReader, from four values plus the current time and version 1, or
 * left empty. toMap turns the core fields back into a map.
 */
package app.model;

import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.MapReader;

import app.model2.SyncStatus;

import java.util.Date;
import java.util.Map;

public class SyncRecord extends BaseEntity {
    public long id;
    public int entityType;
    public long entityId;
    public long userId;
    public Date dateEdit;
    public int deleted;
    public String uuid;
    public int version;
    /**
     * syncStatus and payload keep these defaults unless assigned directly, since no constructor
     * sets them, and toMap leaves both out.
     */
    public int syncStatus = SyncStatus.Done.code;
    public String payload = "";

    public SyncRecord() {
    }

    public SyncRecord(MapReader extra) {
        this.id = extra.getLong("id");
        this.entityType = extra.getInt("entityType");
        this.entityId = extra.getLong("entityId");
        this.userId = extra.getLong("userId");
        this.dateEdit = DateFormats.parseDate(extra.getString("dateEdit"));
        this.deleted = extra.getInt("deleted");
        this.uuid = extra.getString("uuid");
        this.version = extra.getInt("version");
    }

    public Map<String, Object> toMap() {
        // dateEdit goes out through DateFormats.formatSeconds, while the MapReader constructor
        // reads it back with DateFormats.parseDate.
        Map<String, Object> map = MapBuilder.mapOf("id", id,
                "entityType",entityType,
                "entityId",entityId,
                "dateEdit", DateFormats.formatSeconds( (dateEdit)),
                "userId",userId,
                "version",version,
                "uuid",uuid,
                "deleted",deleted);
        return map;
    }

    /**
     * userId and deleted stay 0 here, and dateEdit is the moment of construction.
     */
    public SyncRecord(long id, int entityType, long entityId, String uuid) {
        this.id = id;
        this.entityType = entityType;
        this.entityId = entityId;
        this.dateEdit = new Date();
        this.uuid = uuid;
        this.version = 1;
    }

}
