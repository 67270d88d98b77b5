/*
 * Room database implementation that builds twelve data-access objects lazily, caches them, defines
 * a nine-table schema and can empty those tables on request. Each getter creates its object once,
 * passes this database to it, and returns the cached instance on later calls. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops and validates the tables. On open, that
 * delegate stores the handle in mDatabase and starts the invalidation tracker before it runs
 * registered callbacks. The same nine table names appear in createAllTables, dropAllTables,
 * clearAllTables, createInvalidationTracker and onValidateSchema, so a schema change has to touch
 * each of them.
 */
package com.ralderia.model.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of DatabaseDAO whose twelve getters override abstract accessors, while the three
 * protected overrides supply the open helper, invalidation tracker and converter map. All twelve
 * getters lock on this same instance. Two threads creating two different DAOs for the first time
 * therefore run one after the other. A call that finds a cached object never takes the lock at
 * all.
 */
public final class DatabaseDAO_Impl extends DatabaseDAO {
    /**
     * Each of the twelve volatile fields caches one DAO and starts null. A field is written only
     * inside the synchronized block of its own getter, and only while it is still null. Field
     * names do not match the getter or type they serve: speakerDao backs getEventDao and holds an
     * EventDao, and userDao backs getReminderDao. volatile makes a reference written under the
     * lock visible to threads that read it on the unlocked fast path.
     */
    private volatile ManufacturerDaoBase manufacturerDao;

    private volatile GenericDaoBase favoriteDao;

    private volatile EntityDao projectDao;

    private volatile SpeakerLookupDao projectStatDao;

    private volatile FavoriteMetaDao filterDao;

    private volatile FilterEnumDaoBase filterEnumDao;

    private volatile SpeakerListDao taskDao;

    private volatile EventDao speakerDao;

    private volatile FavoriteStatBaseDao favoriteStatDao;

    private volatile ProjectDao speakerStatDao;

    private volatile SpeakerDao projectFavoriteDao;

    private volatile ProjectStatDao userDao;

    @Override
    public EventDao getEventDao() {
        // Double-checked lazy creation. This first check reads the volatile field without locking,
        // so once a FavoriteDao exists, every call returns it at the cost of one field read.
        if (speakerDao != null) {
            return speakerDao;
        } else {
            // Two threads can both see null above. The lock lets only one of them at a time reach
            // the second check.
            synchronized(this) {
                // The re-check inside the lock keeps creation to a single object. Suppose threads
                // A and B both pass the first check: A enters, creates the FavoriteDao and leaves,
                // then B enters, finds the field set and skips construction, so both return A's
                // object.
                if(speakerDao == null) {
                    speakerDao = new FavoriteDao(this);
                }
                // The return sits inside the block, so the value handed back is the one this
                // thread read or wrote while holding the lock.
                return speakerDao;
            }
        }
    }

    @Override
    public FavoriteStatBaseDao getCalendarDao() {
        // Same double-checked pattern as getEventDao. The FavoriteStatDao is cached in
        // favoriteStatDao and handed out typed as FavoriteStatBaseDao.
        if (favoriteStatDao != null) {
            return favoriteStatDao;
        } else {
            // As in getEventDao, the monitor is this database object, shared with every other
            // getter.
            synchronized(this) {
                if(favoriteStatDao == null) {
                    favoriteStatDao = new FavoriteStatDao(this);
                }
                return favoriteStatDao;
            }
        }
    }

    @Override
    public FavoriteMetaDao getContactDao() {
        // Same pattern. filterDao caches a FilterDao that callers receive typed as
        // FavoriteMetaDao.
        if (filterDao != null) {
            return filterDao;
        } else {
            synchronized(this) {
                if(filterDao == null) {
                    filterDao = new FilterDao(this);
                }
                return filterDao;
            }
        }
    }

    @Override
    public FilterEnumDaoBase getPlaceDao() {
        // Same pattern. filterEnumDao holds a FilterEnumDao that is returned as FilterEnumDaoBase.
        if (filterEnumDao != null) {
            return filterEnumDao;
        } else {
            synchronized(this) {
                if(filterEnumDao == null) {
                    filterEnumDao = new FilterEnumDao(this);
                }
                return filterEnumDao;
            }
        }
    }

    @Override
    public ManufacturerDaoBase getNoteDao() {
        // Same pattern. manufacturerDao holds a ManufacturerDao returned as ManufacturerDaoBase.
        // Like every other DAO here, it receives this database in its constructor, so all twelve
        // objects share one database instance.
        if (manufacturerDao != null) {
            return manufacturerDao;
        } else {
            synchronized(this) {
                if(manufacturerDao == null) {
                    manufacturerDao = new ManufacturerDao(this);
                }
                return manufacturerDao;
            }
        }
    }

    @Override
    public GenericDaoBase getSpeakerDao() {
        // Same pattern. ManufacturerDao2 is created once and returned as GenericDaoBase. getRequiredTypeConverters pairs
        // GenericDaoBase with this same class.
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            // Only the thread holding the lock reaches the null test below, which keeps
            // favoriteDao to a single ManufacturerDao2.
            synchronized(this) {
                if(favoriteDao == null) {
                    favoriteDao = new ManufacturerDao2(this);
                }
                return favoriteDao;
            }
        }
    }

    @Override
    public ProjectDao getSessionDao() {
        // Same pattern. speakerStatDao caches a SpeakerStatDaoImpl and hands it out as ProjectDao.
        if (speakerStatDao != null) {
            return speakerStatDao;
        } else {
            synchronized(this) {
                if(speakerStatDao == null) {
                    speakerStatDao = new SpeakerStatDaoImpl(this);
                }
                return speakerStatDao;
            }
        }
    }

    @Override
    public SpeakerDao getTagDao() {
        // Same pattern. projectFavoriteDao caches a ProjectDaoImpl and hands it out as SpeakerDao.
        if (projectFavoriteDao != null) {
            return projectFavoriteDao;
        } else {
            synchronized(this) {
                if(projectFavoriteDao == null) {
                    projectFavoriteDao = new ProjectDaoImpl(this);
                }
                return projectFavoriteDao;
            }
        }
    }

    @Override
    public ProjectStatDao getReminderDao() {
        // Same pattern. userDao caches a ProjectStatDaoImpl and hands it out as ProjectStatDao.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new ProjectStatDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public EntityDao getAlarmDao() {
        // Same pattern. projectDao caches a SpeakerDao2 and hands it out as EntityDao.
        if (projectDao != null) {
            return projectDao;
        } else {
            synchronized(this) {
                if(projectDao == null) {
                    projectDao = new SpeakerDao2(this);
                }
                return projectDao;
            }
        }
    }

    @Override
    public SpeakerLookupDao getUserDao() {
        // Same pattern. projectStatDao caches a SpeakerDaoImpl and hands it out as
        // SpeakerLookupDao.
        if (projectStatDao != null) {
            return projectStatDao;
        } else {
            synchronized(this) {
                if(projectStatDao == null) {
                    projectStatDao = new SpeakerDaoImpl(this);
                }
                return projectStatDao;
            }
        }
    }

    @Override
    public SpeakerListDao getTaskDao() {
        // Same pattern. TaskDaoImpl is created once and returned as SpeakerListDao. Unlike the
        // other eleven types, SpeakerListDao has no entry in getRequiredTypeConverters.
        if (taskDao != null) {
            return taskDao;
        } else {
            // This is the same monitor every other getter uses, so this block never runs at the
            // same time as another getter's first-time creation.
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
                return taskDao;
            }
        }
    }

    /**
     * Empties the nine entity tables but leaves their definitions and room_master_table in place,
     * so the identity row written by createAllTables survives a clear. Callers that hold DAO
     * objects keep using them afterwards; only rows are removed.
     */
    @Override
    public void clearAllTables() {
        // Stops the call before any work starts when it is made on the main thread. Room's check
        // throws there unless main-thread queries were allowed for this database.
        super.assertNotMainThread();
        // Getting the writable handle can open the file for the first time. That opening runs the
        // delegate's create, migrate or open steps before any delete below.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The nine deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so the tables end
            // up either all empty or all as they were.
            super.beginTransaction();
            // The order of the deletes has no constraint effect, because no table declares a
            // foreign key.
            _db.execSQL("DELETE FROM `DBManufacturer`");
            _db.execSQL("DELETE FROM `DBSpeaker`");
            _db.execSQL("DELETE FROM `DBFilter`");
            _db.execSQL("DELETE FROM `DBFilterEnum`");
            _db.execSQL("DELETE FROM `DBFavorite`");
            _db.execSQL("DELETE FROM `DBFavoriteStat`");
            _db.execSQL("DELETE FROM `DBProject`");
            _db.execSQL("DELETE FROM `DBProjectStat`");
            // DELETE keeps DBTask's AUTOINCREMENT counter in sqlite_sequence. If the largest task
            // id was 57 before clearing, the next inserted task still gets 58, not 1.
            _db.execSQL("DELETE FROM `DBTask`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs whether or not a delete failed. When this call is nested inside
            // a caller's transaction, it closes only this level and the outer transaction stays
            // open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the file is compacted only when the
            // caller held none; in the nested case above, the space is not reclaimed. These steps
            // also run after a failed delete. An exception thrown here replaces the one that was
            // already propagating.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These nine names are the tables created in createAllTables and dropped in dropAllTables, in the same order. A
        // table added to the schema belongs in all three places. Both maps are empty and sized 0
        // because none of the CREATE statements declares a view.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBManufacturer","DBSpeaker","DBFilter","DBFilterEnum","DBFavorite","DBFavoriteStat","DBProject","DBProjectStat","DBTask");
    }

    /**
     * Builds the SupportSQLiteOpenHelper through the factory carried in configuration, with a
     * RoomOpenHelper as its callback. The delegate is given 11 as its schema version. Two identity
     * strings follow the delegate in the RoomOpenHelper constructor, and the first must stay
     * identical to the string createAllTables writes into room_master_table, because
     * RoomOpenHelper compares the stored value against it when a file is opened.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Nothing in this anonymous class runs while createOpenHelper executes. Its methods are reached only
        // through the helper that later receives _openCallback.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets these statements run on a file that already holds some of the
                // tables without raising an error. A table that already exists keeps the columns
                // it has; onValidateSchema is where those columns are compared with the ones listed here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBManufacturer` (`id` INTEGER NOT NULL, `textId` TEXT, `name` TEXT, `description` TEXT, `countryCode` TEXT, `countryName` TEXT, `homeURL` TEXT, `iconURL` TEXT, `dateAdd` INTEGER, `dateEdit` INTEGER, `userAdd` INTEGER NOT NULL, `userEdit` INTEGER NOT NULL, `userApprovedId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // DBSpeaker and DBProject repeat many column names, such as fs, qts and vas, as
                // independent columns. Nothing in the schema links the two tables: speakerId in
                // DBProject carries no REFERENCES clause.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBSpeaker` (`id` INTEGER NOT NULL, `uuid` TEXT, `textId` TEXT, `manufId` INTEGER NOT NULL, `name` TEXT, `previewURL` TEXT, `fs` REAL NOT NULL, `qts` REAL NOT NULL, `vas` REAL NOT NULL, `qes` REAL NOT NULL, `qms` REAL NOT NULL, `vd` REAL NOT NULL, `sd` REAL NOT NULL, `xMax` REAL NOT NULL, `xMech` REAL NOT NULL, `spl` REAL NOT NULL, `splv` REAL NOT NULL, `eff` REAL NOT NULL, `bl` REAL NOT NULL, `cms` REAL NOT NULL, `mms` REAL NOT NULL, `re` REAL NOT NULL, `rms` REAL NOT NULL, `le` REAL NOT NULL, `powerPeak` INTEGER NOT NULL, `powerRMS` INTEGER NOT NULL, `coilsNum` INTEGER NOT NULL, `coilRe` REAL NOT NULL, `totalDiam` REAL NOT NULL, `cutOut` REAL NOT NULL, `depth` REAL NOT NULL, `magnetDiam` REAL NOT NULL, `diam` INTEGER NOT NULL, `sdv` REAL NOT NULL, `avgSDV` REAL NOT NULL, `vb0man` REAL NOT NULL, `vb1man` REAL NOT NULL, `fbman` REAL NOT NULL, `boxman` INTEGER NOT NULL, `vb0sbl` REAL NOT NULL, `vb1sbl` REAL NOT NULL, `fbsbl` REAL NOT NULL, `boxsbl` REAL NOT NULL, `dateAdd` INTEGER, `dateEdit` INTEGER, `userAdd` INTEGER NOT NULL, `userEdit` INTEGER NOT NULL, `userApprovedId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `rating` REAL NOT NULL, `checked` INTEGER NOT NULL, `manufStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBFilter` (`id` INTEGER NOT NULL, `manufId` INTEGER NOT NULL, `fsMin` REAL NOT NULL, `fsMax` REAL NOT NULL, `vasMin` REAL NOT NULL, `vasMax` REAL NOT NULL, `qtsMin` REAL NOT NULL, `qtsMax` REAL NOT NULL, `maxPowerMin` INTEGER NOT NULL, `maxPowerMax` INTEGER NOT NULL, `rmsPowerMin` INTEGER NOT NULL, `rmsPowerMax` INTEGER NOT NULL, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBFilterEnum` (`id` INTEGER NOT NULL, `filterId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `value` REAL NOT NULL, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBFavorite` (`id` INTEGER NOT NULL, `entityType` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, `uuid` TEXT, `version` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, `syncError` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBFavoriteStat` (`favoriteId` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `dateEdit` INTEGER, PRIMARY KEY(`favoriteId`))");
                // DBProject is the widest table, with 118 columns, and the map that validates it
                // in onValidateSchema is sized and filled with that same count.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBProject` (`id` INTEGER NOT NULL, `name` TEXT, `speakerId` INTEGER NOT NULL, `speakerUuid` TEXT, `speakerSource` INTEGER NOT NULL, `computationModel` INTEGER NOT NULL, `parametersType` INTEGER NOT NULL, `fs` REAL NOT NULL, `vas` REAL NOT NULL, `qts` REAL NOT NULL, `qes` REAL NOT NULL, `qms` REAL NOT NULL, `vd` REAL NOT NULL, `sd` REAL NOT NULL, `xMax` REAL NOT NULL, `spl` REAL NOT NULL, `bl` REAL NOT NULL, `cms` REAL NOT NULL, `mms` REAL NOT NULL, `mmd` REAL NOT NULL, `re` REAL NOT NULL, `le` REAL NOT NULL, `rms` REAL NOT NULL, `powerPeak` INTEGER NOT NULL, `sdv` REAL NOT NULL, `cutOut` REAL NOT NULL, `depth` REAL NOT NULL, `magnetDiam` REAL NOT NULL, `coilsConnection` INTEGER NOT NULL, `speakerNumType` INTEGER NOT NULL, `speakerNumSubType` INTEGER NOT NULL, `speakerNumMult` INTEGER NOT NULL, `speakersConnection` INTEGER NOT NULL, `parallelCount` INTEGER NOT NULL, `seriesCount` INTEGER NOT NULL, `ql` REAL NOT NULL, `boxType` INTEGER NOT NULL, `boxSubType` INTEGER NOT NULL, `vbClose` REAL NOT NULL, `vbVent` REAL NOT NULL, `fb` REAL NOT NULL, `fb1` REAL NOT NULL, `ventFlushAuto` INTEGER NOT NULL, `ventCutSet` INTEGER NOT NULL, `flared` INTEGER NOT NULL, `flaredRad0` REAL NOT NULL, `flaredRad1` REAL NOT NULL, `portSubType` INTEGER NOT NULL, `portRectType` INTEGER NOT NULL, `ventFlush` INTEGER NOT NULL, `ventCnt` INTEGER NOT NULL, `lockFb` INTEGER NOT NULL, `compDimPort` INTEGER NOT NULL, `ventOutLength` REAL NOT NULL, `ventWidth` REAL NOT NULL, `ventHeight` REAL NOT NULL, `ventLength` REAL NOT NULL, `ventCutSet1` INTEGER NOT NULL, `flared1` INTEGER NOT NULL, `flaredRad01` REAL NOT NULL, `flaredRad11` REAL NOT NULL, `portSubType1` INTEGER NOT NULL, `portRectType1` INTEGER NOT NULL, `ventFlush1` INTEGER NOT NULL, `ventCnt1` INTEGER NOT NULL, `lockFb1` INTEGER NOT NULL, `compDimPort1` INTEGER NOT NULL, `ventOutLength1` REAL NOT NULL, `ventWidth1` REAL NOT NULL, `ventHeight1` REAL NOT NULL, `ventLength1` REAL NOT NULL, `shapeType` INTEGER NOT NULL, `ventOutput` INTEGER NOT NULL, `ventMatWidth` REAL NOT NULL, `ventMatWidth1` REAL NOT NULL, `boxMatWidth` REAL NOT NULL, `magnetOuter` INTEGER NOT NULL, `lockVB` INTEGER NOT NULL, `compDim` INTEGER NOT NULL, `boundWidth` REAL NOT NULL, `boundHeight` REAL NOT NULL, `boundLength` REAL NOT NULL, `dw0` REAL NOT NULL, `dw1` REAL NOT NULL, `downSide` INTEGER NOT NULL, `bulkheadDistance` REAL NOT NULL, `speakerSidesCount` INTEGER NOT NULL, `passiveId` INTEGER NOT NULL, `fp` REAL NOT NULL, `vap` REAL NOT NULL, `qmp` REAL NOT NULL, `pd` REAL NOT NULL, `passiveCutOut` REAL NOT NULL, `passiveDepth` REAL NOT NULL, `passiveDv` REAL NOT NULL, `isobaricBoxType` INTEGER NOT NULL, `isobaricMatWidth` REAL NOT NULL, `isobaricDepth` REAL NOT NULL, `isobaricSpkMargins` REAL NOT NULL, `interior` INTEGER NOT NULL, `interiorFreq` REAL NOT NULL, `interiorRise` INTEGER NOT NULL, `c` REAL NOT NULL, `rho` REAL NOT NULL, `descr` TEXT, `shared` INTEGER NOT NULL, `apiVer` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `dateAdd` INTEGER, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, `uuid` TEXT, `version` INTEGER NOT NULL, `graphs` TEXT, `extData` TEXT, `addVolumes` TEXT, `syncState` INTEGER NOT NULL, `syncError` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBProjectStat` (`projectId` INTEGER NOT NULL, `posRates` INTEGER NOT NULL, `negRates` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `chooseCount` INTEGER NOT NULL, `dateEdit` INTEGER, PRIMARY KEY(`projectId`))");
                // Only DBTask uses AUTOINCREMENT. SQLite therefore keeps a sqlite_sequence entry
                // for it and never reuses an id, even after the highest row is deleted. The other
                // tables use plain INTEGER primary keys, which lack that guarantee.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `className` TEXT, `entityId` INTEGER NOT NULL, `uuid` TEXT, `extField` INTEGER NOT NULL, `state` INTEGER NOT NULL, `error` TEXT)");
                // room_master_table is created here with the entity tables. It is not dropped in
                // dropAllTables, deleted in clearAllTables or watched by the invalidation tracker.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single row with key 42 instead of failing when
                // this runs against a file that already holds it. The stored identity string
                // therefore always ends up as the one in this statement.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ff1fe5ac0a2d0ebbdefa9fef0493afa')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the nine tables created in createAllTables, in the same order. IF EXISTS means a file
                // missing some of them does not raise an error. The loop over mCallbacks starts only after
                // every drop has run.
                _db.execSQL("DROP TABLE IF EXISTS `DBManufacturer`");
                _db.execSQL("DROP TABLE IF EXISTS `DBSpeaker`");
                _db.execSQL("DROP TABLE IF EXISTS `DBFilter`");
                _db.execSQL("DROP TABLE IF EXISTS `DBFilterEnum`");
                _db.execSQL("DROP TABLE IF EXISTS `DBFavorite`");
                _db.execSQL("DROP TABLE IF EXISTS `DBFavoriteStat`");
                _db.execSQL("DROP TABLE IF EXISTS `DBProject`");
                _db.execSQL("DROP TABLE IF EXISTS `DBProjectStat`");
                _db.execSQL("DROP TABLE IF EXISTS `DBTask`");
                // When mCallbacks is null, no element is called. _size is read once before the loop, so
                // elements added to mCallbacks during the loop are not visited.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs each element's onCreate with the same handle, under the same null guard and
                // fixed-size loop as in dropAllTables.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before internalInitInvalidationTracker runs and before any onOpen
                // call. Code reached from them that reads mDatabase therefore already sees this handle.
                DatabaseDAO_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                // Runs after mDatabase and the invalidation tracker have been set up. Each element's onOpen
                // receives the handle already stored in mDatabase.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Called before migration steps run. dropFtsSyncTriggers removes Room-managed FTS
                // sync triggers, but no CREATE statement in this schema defines a virtual or FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks all nine tables in the order they are created, comparing each expected
            // description with what TableInfo.read reads back from _db. The first table that differs ends
            // the check with a false result; tables after it are not examined. The message names
            // the table, its entity class, and the expected and found descriptions. The result is
            // true, with a null message, only when all nine match.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each map's capacity equals its table's column count. Here that is 15, matching
                // the 15 entries that follow and the 15 columns in the DBManufacturer CREATE
                // statement. The capacity only sizes the map, so a wrong number changes no result.
                final HashMap<String, TableInfo.Column> _columnsDBManufacturer = new HashMap<String, TableInfo.Column>(15);
                // Every entry in this method mirrors the CREATE statements in createAllTables. The boolean is
                // true exactly where the column is NOT NULL. The integer after it is 1 only on the
                // PRIMARY KEY column and 0 elsewhere. If a column is added, renamed or retyped in
                // a CREATE statement without the matching entry here, that table's check fails.
                _columnsDBManufacturer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBManufacturer.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("homeURL", new TableInfo.Column("homeURL", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("iconURL", new TableInfo.Column("iconURL", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("dateAdd", new TableInfo.Column("dateAdd", "INTEGER", false, 0, null, 1));
                _columnsDBManufacturer.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBManufacturer.put("userAdd", new TableInfo.Column("userAdd", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("userEdit", new TableInfo.Column("userEdit", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("userApprovedId", new TableInfo.Column("userApprovedId", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                // Empty because the CREATE statement declares no foreign key. The index set on the
                // next line is empty for the same reason, and both hold for all nine tables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBManufacturer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBManufacturer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBManufacturer = new TableInfo("DBManufacturer", _columnsDBManufacturer, _foreignKeysDBManufacturer, _indicesDBManufacturer);
                // TableInfo.read builds a description from what the open file reports, and equals
                // compares it with the expected one. A column that differs only in nullability is
                // enough to fail; for example, userAdd read back as nullable fails the check.
                final TableInfo _existingDBManufacturer = TableInfo.read(_db, "DBManufacturer");
                if (! _infoDBManufacturer.equals(_existingDBManufacturer)) {
                    // The text names the table and, in parentheses, its entity class. It then
                    // prints both descriptions so the differing column can be found by comparing
                    // them. RoomOpenHelper reports this message when validation fails.
                    return new RoomOpenHelper.ValidationResult(false, "DBManufacturer(com.ralderia.model.db.DBManufacturer).\n"
                            + " Expected:\n" + _infoDBManufacturer + "\n"
                            + " Found:\n" + _existingDBManufacturer);
                }
                // 53 entries for DBSpeaker. One rule holds across all nine tables: every TEXT
                // column and every dateAdd or dateEdit column is nullable, and every other INTEGER
                // or REAL column is NOT NULL, as in the CREATE statements.
                final HashMap<String, TableInfo.Column> _columnsDBSpeaker = new HashMap<String, TableInfo.Column>(53);
                _columnsDBSpeaker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBSpeaker.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("manufId", new TableInfo.Column("manufId", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("previewURL", new TableInfo.Column("previewURL", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("fs", new TableInfo.Column("fs", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("qts", new TableInfo.Column("qts", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vas", new TableInfo.Column("vas", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("qes", new TableInfo.Column("qes", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("qms", new TableInfo.Column("qms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vd", new TableInfo.Column("vd", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("sd", new TableInfo.Column("sd", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("xMax", new TableInfo.Column("xMax", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("xMech", new TableInfo.Column("xMech", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("spl", new TableInfo.Column("spl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("splv", new TableInfo.Column("splv", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("eff", new TableInfo.Column("eff", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("bl", new TableInfo.Column("bl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("cms", new TableInfo.Column("cms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("mms", new TableInfo.Column("mms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("re", new TableInfo.Column("re", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("rms", new TableInfo.Column("rms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("le", new TableInfo.Column("le", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("powerPeak", new TableInfo.Column("powerPeak", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("powerRMS", new TableInfo.Column("powerRMS", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("coilsNum", new TableInfo.Column("coilsNum", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("coilRe", new TableInfo.Column("coilRe", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("totalDiam", new TableInfo.Column("totalDiam", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("cutOut", new TableInfo.Column("cutOut", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("depth", new TableInfo.Column("depth", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("magnetDiam", new TableInfo.Column("magnetDiam", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("diam", new TableInfo.Column("diam", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("sdv", new TableInfo.Column("sdv", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("avgSDV", new TableInfo.Column("avgSDV", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vb0man", new TableInfo.Column("vb0man", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vb1man", new TableInfo.Column("vb1man", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("fbman", new TableInfo.Column("fbman", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("boxman", new TableInfo.Column("boxman", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("vb0sbl", new TableInfo.Column("vb0sbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vb1sbl", new TableInfo.Column("vb1sbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("fbsbl", new TableInfo.Column("fbsbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("boxsbl", new TableInfo.Column("boxsbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("dateAdd", new TableInfo.Column("dateAdd", "INTEGER", false, 0, null, 1));
                _columnsDBSpeaker.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBSpeaker.put("userAdd", new TableInfo.Column("userAdd", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("userEdit", new TableInfo.Column("userEdit", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("userApprovedId", new TableInfo.Column("userApprovedId", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("manufStatus", new TableInfo.Column("manufStatus", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBSpeaker = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBSpeaker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBSpeaker = new TableInfo("DBSpeaker", _columnsDBSpeaker, _foreignKeysDBSpeaker, _indicesDBSpeaker);
                final TableInfo _existingDBSpeaker = TableInfo.read(_db, "DBSpeaker");
                // Reached only when DBManufacturer matched. Each later table adds one more check
                // that can end validation early.
                if (! _infoDBSpeaker.equals(_existingDBSpeaker)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBSpeaker(com.ralderia.model.db.DBSpeaker).\n"
                            + " Expected:\n" + _infoDBSpeaker + "\n"
                            + " Found:\n" + _existingDBSpeaker);
                }
                // 14 entries. The DBFilter columns come in Min and Max pairs, and both columns of
                // a pair have the same type: REAL for fs, vas and qts, INTEGER for the power
                // pairs.
                final HashMap<String, TableInfo.Column> _columnsDBFilter = new HashMap<String, TableInfo.Column>(14);
                _columnsDBFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBFilter.put("manufId", new TableInfo.Column("manufId", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("fsMin", new TableInfo.Column("fsMin", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("fsMax", new TableInfo.Column("fsMax", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("vasMin", new TableInfo.Column("vasMin", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("vasMax", new TableInfo.Column("vasMax", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("qtsMin", new TableInfo.Column("qtsMin", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("qtsMax", new TableInfo.Column("qtsMax", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("maxPowerMin", new TableInfo.Column("maxPowerMin", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("maxPowerMax", new TableInfo.Column("maxPowerMax", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("rmsPowerMin", new TableInfo.Column("rmsPowerMin", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("rmsPowerMax", new TableInfo.Column("rmsPowerMax", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBFilter.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBFilter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBFilter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBFilter = new TableInfo("DBFilter", _columnsDBFilter, _foreignKeysDBFilter, _indicesDBFilter);
                final TableInfo _existingDBFilter = TableInfo.read(_db, "DBFilter");
                if (! _infoDBFilter.equals(_existingDBFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBFilter(com.ralderia.model.db.DBFilter).\n"
                            + " Expected:\n" + _infoDBFilter + "\n"
                            + " Found:\n" + _existingDBFilter);
                }
                // 6 entries. filterId is a plain NOT NULL integer with no foreign key to DBFilter,
                // so neither SQLite nor this check ties it to an existing DBFilter row.
                final HashMap<String, TableInfo.Column> _columnsDBFilterEnum = new HashMap<String, TableInfo.Column>(6);
                _columnsDBFilterEnum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBFilterEnum.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 0, null, 1));
                _columnsDBFilterEnum.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsDBFilterEnum.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
                _columnsDBFilterEnum.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBFilterEnum.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBFilterEnum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBFilterEnum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBFilterEnum = new TableInfo("DBFilterEnum", _columnsDBFilterEnum, _foreignKeysDBFilterEnum, _indicesDBFilterEnum);
                final TableInfo _existingDBFilterEnum = TableInfo.read(_db, "DBFilterEnum");
                if (! _infoDBFilterEnum.equals(_existingDBFilterEnum)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBFilterEnum(com.ralderia.model.db.DBFilterEnum).\n"
                            + " Expected:\n" + _infoDBFilterEnum + "\n"
                            + " Found:\n" + _existingDBFilterEnum);
                }
                // 10 entries. entityType, entityId and userId are NOT NULL, while uuid and
                // syncError may hold null.
                final HashMap<String, TableInfo.Column> _columnsDBFavorite = new HashMap<String, TableInfo.Column>(10);
                _columnsDBFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBFavorite.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBFavorite.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsDBFavorite.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("syncError", new TableInfo.Column("syncError", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBFavorite = new TableInfo("DBFavorite", _columnsDBFavorite, _foreignKeysDBFavorite, _indicesDBFavorite);
                final TableInfo _existingDBFavorite = TableInfo.read(_db, "DBFavorite");
                if (! _infoDBFavorite.equals(_existingDBFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBFavorite(com.ralderia.model.db.DBFavorite).\n"
                            + " Expected:\n" + _infoDBFavorite + "\n"
                            + " Found:\n" + _existingDBFavorite);
                }
                // 3 entries. The key column is favoriteId rather than id, so the primary-key
                // position of 1 sits on that column.
                final HashMap<String, TableInfo.Column> _columnsDBFavoriteStat = new HashMap<String, TableInfo.Column>(3);
                _columnsDBFavoriteStat.put("favoriteId", new TableInfo.Column("favoriteId", "INTEGER", true, 1, null, 1));
                _columnsDBFavoriteStat.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
                _columnsDBFavoriteStat.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBFavoriteStat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBFavoriteStat = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBFavoriteStat = new TableInfo("DBFavoriteStat", _columnsDBFavoriteStat, _foreignKeysDBFavoriteStat, _indicesDBFavoriteStat);
                final TableInfo _existingDBFavoriteStat = TableInfo.read(_db, "DBFavoriteStat");
                if (! _infoDBFavoriteStat.equals(_existingDBFavoriteStat)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBFavoriteStat(com.ralderia.model.db.DBFavoriteStat).\n"
                            + " Expected:\n" + _infoDBFavoriteStat + "\n"
                            + " Found:\n" + _existingDBFavoriteStat);
                }
                // 118 entries, the largest table. Names ending in 1, such as ventWidth1 or
                // flared1, are separate columns with their own entries, not aliases of the
                // unsuffixed ones.
                final HashMap<String, TableInfo.Column> _columnsDBProject = new HashMap<String, TableInfo.Column>(118);
                _columnsDBProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBProject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("speakerId", new TableInfo.Column("speakerId", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerUuid", new TableInfo.Column("speakerUuid", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("speakerSource", new TableInfo.Column("speakerSource", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("computationModel", new TableInfo.Column("computationModel", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("parametersType", new TableInfo.Column("parametersType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("fs", new TableInfo.Column("fs", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vas", new TableInfo.Column("vas", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qts", new TableInfo.Column("qts", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qes", new TableInfo.Column("qes", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qms", new TableInfo.Column("qms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vd", new TableInfo.Column("vd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("sd", new TableInfo.Column("sd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("xMax", new TableInfo.Column("xMax", "REAL", true, 0, null, 1));
                _columnsDBProject.put("spl", new TableInfo.Column("spl", "REAL", true, 0, null, 1));
                _columnsDBProject.put("bl", new TableInfo.Column("bl", "REAL", true, 0, null, 1));
                _columnsDBProject.put("cms", new TableInfo.Column("cms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("mms", new TableInfo.Column("mms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("mmd", new TableInfo.Column("mmd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("re", new TableInfo.Column("re", "REAL", true, 0, null, 1));
                _columnsDBProject.put("le", new TableInfo.Column("le", "REAL", true, 0, null, 1));
                _columnsDBProject.put("rms", new TableInfo.Column("rms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("powerPeak", new TableInfo.Column("powerPeak", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("sdv", new TableInfo.Column("sdv", "REAL", true, 0, null, 1));
                _columnsDBProject.put("cutOut", new TableInfo.Column("cutOut", "REAL", true, 0, null, 1));
                _columnsDBProject.put("depth", new TableInfo.Column("depth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("magnetDiam", new TableInfo.Column("magnetDiam", "REAL", true, 0, null, 1));
                _columnsDBProject.put("coilsConnection", new TableInfo.Column("coilsConnection", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerNumType", new TableInfo.Column("speakerNumType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerNumSubType", new TableInfo.Column("speakerNumSubType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerNumMult", new TableInfo.Column("speakerNumMult", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakersConnection", new TableInfo.Column("speakersConnection", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("parallelCount", new TableInfo.Column("parallelCount", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("seriesCount", new TableInfo.Column("seriesCount", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ql", new TableInfo.Column("ql", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boxType", new TableInfo.Column("boxType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("boxSubType", new TableInfo.Column("boxSubType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("vbClose", new TableInfo.Column("vbClose", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vbVent", new TableInfo.Column("vbVent", "REAL", true, 0, null, 1));
                _columnsDBProject.put("fb", new TableInfo.Column("fb", "REAL", true, 0, null, 1));
                _columnsDBProject.put("fb1", new TableInfo.Column("fb1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventFlushAuto", new TableInfo.Column("ventFlushAuto", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventCutSet", new TableInfo.Column("ventCutSet", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flared", new TableInfo.Column("flared", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flaredRad0", new TableInfo.Column("flaredRad0", "REAL", true, 0, null, 1));
                _columnsDBProject.put("flaredRad1", new TableInfo.Column("flaredRad1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("portSubType", new TableInfo.Column("portSubType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("portRectType", new TableInfo.Column("portRectType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventFlush", new TableInfo.Column("ventFlush", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventCnt", new TableInfo.Column("ventCnt", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("lockFb", new TableInfo.Column("lockFb", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("compDimPort", new TableInfo.Column("compDimPort", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventOutLength", new TableInfo.Column("ventOutLength", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventWidth", new TableInfo.Column("ventWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventHeight", new TableInfo.Column("ventHeight", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventLength", new TableInfo.Column("ventLength", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventCutSet1", new TableInfo.Column("ventCutSet1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flared1", new TableInfo.Column("flared1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flaredRad01", new TableInfo.Column("flaredRad01", "REAL", true, 0, null, 1));
                _columnsDBProject.put("flaredRad11", new TableInfo.Column("flaredRad11", "REAL", true, 0, null, 1));
                _columnsDBProject.put("portSubType1", new TableInfo.Column("portSubType1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("portRectType1", new TableInfo.Column("portRectType1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventFlush1", new TableInfo.Column("ventFlush1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventCnt1", new TableInfo.Column("ventCnt1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("lockFb1", new TableInfo.Column("lockFb1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("compDimPort1", new TableInfo.Column("compDimPort1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventOutLength1", new TableInfo.Column("ventOutLength1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventWidth1", new TableInfo.Column("ventWidth1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventHeight1", new TableInfo.Column("ventHeight1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventLength1", new TableInfo.Column("ventLength1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("shapeType", new TableInfo.Column("shapeType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventOutput", new TableInfo.Column("ventOutput", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventMatWidth", new TableInfo.Column("ventMatWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventMatWidth1", new TableInfo.Column("ventMatWidth1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boxMatWidth", new TableInfo.Column("boxMatWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("magnetOuter", new TableInfo.Column("magnetOuter", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("lockVB", new TableInfo.Column("lockVB", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("compDim", new TableInfo.Column("compDim", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("boundWidth", new TableInfo.Column("boundWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boundHeight", new TableInfo.Column("boundHeight", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boundLength", new TableInfo.Column("boundLength", "REAL", true, 0, null, 1));
                _columnsDBProject.put("dw0", new TableInfo.Column("dw0", "REAL", true, 0, null, 1));
                _columnsDBProject.put("dw1", new TableInfo.Column("dw1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("downSide", new TableInfo.Column("downSide", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("bulkheadDistance", new TableInfo.Column("bulkheadDistance", "REAL", true, 0, null, 1));
                _columnsDBProject.put("speakerSidesCount", new TableInfo.Column("speakerSidesCount", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("passiveId", new TableInfo.Column("passiveId", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("fp", new TableInfo.Column("fp", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vap", new TableInfo.Column("vap", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qmp", new TableInfo.Column("qmp", "REAL", true, 0, null, 1));
                _columnsDBProject.put("pd", new TableInfo.Column("pd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("passiveCutOut", new TableInfo.Column("passiveCutOut", "REAL", true, 0, null, 1));
                _columnsDBProject.put("passiveDepth", new TableInfo.Column("passiveDepth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("passiveDv", new TableInfo.Column("passiveDv", "REAL", true, 0, null, 1));
                _columnsDBProject.put("isobaricBoxType", new TableInfo.Column("isobaricBoxType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("isobaricMatWidth", new TableInfo.Column("isobaricMatWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("isobaricDepth", new TableInfo.Column("isobaricDepth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("isobaricSpkMargins", new TableInfo.Column("isobaricSpkMargins", "REAL", true, 0, null, 1));
                _columnsDBProject.put("interior", new TableInfo.Column("interior", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("interiorFreq", new TableInfo.Column("interiorFreq", "REAL", true, 0, null, 1));
                _columnsDBProject.put("interiorRise", new TableInfo.Column("interiorRise", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("c", new TableInfo.Column("c", "REAL", true, 0, null, 1));
                _columnsDBProject.put("rho", new TableInfo.Column("rho", "REAL", true, 0, null, 1));
                _columnsDBProject.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("apiVer", new TableInfo.Column("apiVer", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("dateAdd", new TableInfo.Column("dateAdd", "INTEGER", false, 0, null, 1));
                _columnsDBProject.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBProject.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("graphs", new TableInfo.Column("graphs", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("extData", new TableInfo.Column("extData", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("addVolumes", new TableInfo.Column("addVolumes", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("syncError", new TableInfo.Column("syncError", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBProject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBProject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBProject = new TableInfo("DBProject", _columnsDBProject, _foreignKeysDBProject, _indicesDBProject);
                final TableInfo _existingDBProject = TableInfo.read(_db, "DBProject");
                if (! _infoDBProject.equals(_existingDBProject)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBProject(com.ralderia.model.db.DBProject).\n"
                            + " Expected:\n" + _infoDBProject + "\n"
                            + " Found:\n" + _existingDBProject);
                }
                // 6 entries keyed by projectId. Like favoriteId above, it is a primary key with no
                // foreign key to the table its name suggests.
                final HashMap<String, TableInfo.Column> _columnsDBProjectStat = new HashMap<String, TableInfo.Column>(6);
                _columnsDBProjectStat.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 1, null, 1));
                _columnsDBProjectStat.put("posRates", new TableInfo.Column("posRates", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("negRates", new TableInfo.Column("negRates", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("chooseCount", new TableInfo.Column("chooseCount", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBProjectStat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBProjectStat = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBProjectStat = new TableInfo("DBProjectStat", _columnsDBProjectStat, _foreignKeysDBProjectStat, _indicesDBProjectStat);
                final TableInfo _existingDBProjectStat = TableInfo.read(_db, "DBProjectStat");
                if (! _infoDBProjectStat.equals(_existingDBProjectStat)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBProjectStat(com.ralderia.model.db.DBProjectStat).\n"
                            + " Expected:\n" + _infoDBProjectStat + "\n"
                            + " Found:\n" + _existingDBProjectStat);
                }
                final HashMap<String, TableInfo.Column> _columnsDBTask = new HashMap<String, TableInfo.Column>(7);
                // DBTask's id is checked only by name, type, NOT NULL and key position. The column
                // entry has no argument for AUTOINCREMENT.
                _columnsDBTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBTask.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, 1));
                _columnsDBTask.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, 1));
                _columnsDBTask.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                _columnsDBTask.put("extField", new TableInfo.Column("extField", "INTEGER", true, 0, null, 1));
                _columnsDBTask.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsDBTask.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBTask = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBTask = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBTask = new TableInfo("DBTask", _columnsDBTask, _foreignKeysDBTask, _indicesDBTask);
                final TableInfo _existingDBTask = TableInfo.read(_db, "DBTask");
                if (! _infoDBTask.equals(_existingDBTask)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBTask(com.ralderia.model.db.DBTask).\n"
                            + " Expected:\n" + _infoDBTask + "\n"
                            + " Found:\n" + _existingDBTask);
                }
                // Reached only after all nine comparisons succeed. The null message means there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Empty: no work is done on the file after the migration steps finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "9ff1fe5ac0a2d0ebbdefa9fef0493afa", "b071b539a52cc15e1be5bf260fa9e505");
        // The builder receives configuration.context, configuration.name and _openCallback. No other object
        // from this class reaches the helper built on the next lines.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configuration that Room passes in carries the factory, so the helper implementation
        // is chosen by whoever built that configuration, not by this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // No file is opened yet. The first getWritableDatabase or getReadableDatabase call on this
        // helper triggers the callback, which runs createAllTables, the migration path or onOpen
        // as the file requires.
        return _helper;
    }

    /**
     * Room reads this map to learn which type converter classes each DAO needs. Each key is one of
     * the twelve types the getters return. Each is paired with the list reported by the same class
     * that getter instantiates; for example, EventDao pairs with FavoriteDao.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Created without a capacity. It holds twelve entries once the puts below finish.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ManufacturerDaoBase.class, ManufacturerDao.getRequiredConverters());
        _typeConvertersMap.put(GenericDaoBase.class, ManufacturerDao2.getRequiredConverters());
        _typeConvertersMap.put(EntityDao.class, SpeakerDao2.getRequiredConverters());
        // The only entry that takes its list from emptyClassList instead of getRequiredConverters.
        // SpeakerDaoImpl is also the class that getUserDao creates.
        _typeConvertersMap.put(SpeakerLookupDao.class, SpeakerDaoImpl.emptyClassList());
        _typeConvertersMap.put(FavoriteMetaDao.class, FilterDao.getRequiredConverters());
        _typeConvertersMap.put(FilterEnumDaoBase.class, FilterEnumDao.getRequiredConverters());
        _typeConvertersMap.put(SpeakerListDao.class, TaskDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(EventDao.class, FavoriteDao.getRequiredConverters());
        _typeConvertersMap.put(FavoriteStatBaseDao.class, FavoriteStatDao.getRequiredConverters());
        _typeConvertersMap.put(ProjectDao.class, SpeakerStatDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SpeakerDao.class, ProjectDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProjectStatDao.class, ProjectStatDaoImpl.getRequiredConverters());
        // A new map is built on every call, so no caller shares a map with another.
        return _typeConvertersMap;
    }
}
