package com.ralderia.model.dao;

import androidx.room.g0;
import androidx.room.q0;
import androidx.room.y0.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database class that hands out twelve DAO instances, each created once per database object on
 * first request. It also supplies the table list, the open callback that creates, drops and checks
 * the nine tables, and the per-DAO converter lists.
 */
public final class DatabaseDAO_Impl extends DatabaseDAO {
    /**
     * All twelve DAO fields are volatile so the unlocked read in each getter sees an instance that
     * was fully built inside the lock. A plain field could let another thread see the reference
     * before construction finished.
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
        // Double-checked creation. After the first call, the read outside the lock returns at once
        // without synchronizing. The second null check inside the lock stops two threads that both
        // saw null from each building an instance. The later thread finds the field set and
        // returns the same object. The lock is this object, shared with every other getter here.
        if (speakerDao != null) {
            return speakerDao;
        } else {
            synchronized(this) {
                if(speakerDao == null) {
                    speakerDao = new FavoriteDao(this);
                }
                return speakerDao;
            }
        }
    }

    @Override
    public FavoriteStatBaseDao getCalendarDao() {
        // Same double-checked creation as getEventDao. A FavoriteStatDao is built at most once and
        // then always returned.
        if (favoriteStatDao != null) {
            return favoriteStatDao;
        } else {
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
        // Same pattern. The FilterDao built here is returned as FavoriteMetaDao on every later
        // call.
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
        // Same pattern. One FilterEnumDao per database object.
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
        // Same pattern. ManufacturerDao is created once and returned as ManufacturerDaoBase.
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
        // Same pattern. ManufacturerDao2 is created once and returned as GenericDaoBase. k pairs
        // GenericDaoBase with this same class.
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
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
        // Same pattern. SpeakerStatDaoImpl is created once and returned as ProjectDao.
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
        // Same pattern. ProjectDaoImpl is created once and returned as SpeakerDao.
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
        // Same pattern. ProjectStatDaoImpl is created once and returned as ProjectStatDao.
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
        // Same pattern. SpeakerDao2 is created once and returned as EntityDao.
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
        // Same pattern. SpeakerDaoImpl is created once and returned as SpeakerLookupDao.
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
        // other eleven types, SpeakerListDao has no entry in k.
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
                return taskDao;
            }
        }
    }

    @Override
    protected g0 e() {
        // Sized 0 because nothing is put into either map before it is passed on.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These nine names are the tables created in a and dropped in b, in the same order. A
        // table added to the schema belongs in all three places. Both maps are empty and sized 0
        // because none of the CREATE statements declares a view.
        return new g0(this, _shadowTablesMap, _viewTables, "DBManufacturer","DBSpeaker","DBFilter","DBFilterEnum","DBFavorite","DBFavoriteStat","DBProject","DBProjectStat","DBTask");
    }

    @Override
    protected b.s.a.c_2 f(androidx.room.z configuration) {
        // Nothing in this anonymous class runs while f executes. Its methods are reached only
        // through the helper that later receives _openCallback.
        q0 _openCallback = new q0(configuration, new q0.a_2(11) {
            @Override
            public void a(b.s.a.b_2 _db) {
                // IF NOT EXISTS lets these statements run on a file that already holds some of the
                // tables without raising an error. A table that already exists keeps the columns
                // it has; g is where those columns are compared with the ones listed here.
                _db.p("CREATE TABLE IF NOT EXISTS `DBManufacturer` (`id` INTEGER NOT NULL, `textId` TEXT, `name` TEXT, `description` TEXT, `countryCode` TEXT, `countryName` TEXT, `homeURL` TEXT, `iconURL` TEXT, `dateAdd` INTEGER, `dateEdit` INTEGER, `userAdd` INTEGER NOT NULL, `userEdit` INTEGER NOT NULL, `userApprovedId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBSpeaker` (`id` INTEGER NOT NULL, `uuid` TEXT, `textId` TEXT, `manufId` INTEGER NOT NULL, `name` TEXT, `previewURL` TEXT, `fs` REAL NOT NULL, `qts` REAL NOT NULL, `vas` REAL NOT NULL, `qes` REAL NOT NULL, `qms` REAL NOT NULL, `vd` REAL NOT NULL, `sd` REAL NOT NULL, `xMax` REAL NOT NULL, `xMech` REAL NOT NULL, `spl` REAL NOT NULL, `splv` REAL NOT NULL, `eff` REAL NOT NULL, `bl` REAL NOT NULL, `cms` REAL NOT NULL, `mms` REAL NOT NULL, `re` REAL NOT NULL, `rms` REAL NOT NULL, `le` REAL NOT NULL, `powerPeak` INTEGER NOT NULL, `powerRMS` INTEGER NOT NULL, `coilsNum` INTEGER NOT NULL, `coilRe` REAL NOT NULL, `totalDiam` REAL NOT NULL, `cutOut` REAL NOT NULL, `depth` REAL NOT NULL, `magnetDiam` REAL NOT NULL, `diam` INTEGER NOT NULL, `sdv` REAL NOT NULL, `avgSDV` REAL NOT NULL, `vb0man` REAL NOT NULL, `vb1man` REAL NOT NULL, `fbman` REAL NOT NULL, `boxman` INTEGER NOT NULL, `vb0sbl` REAL NOT NULL, `vb1sbl` REAL NOT NULL, `fbsbl` REAL NOT NULL, `boxsbl` REAL NOT NULL, `dateAdd` INTEGER, `dateEdit` INTEGER, `userAdd` INTEGER NOT NULL, `userEdit` INTEGER NOT NULL, `userApprovedId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `rating` REAL NOT NULL, `checked` INTEGER NOT NULL, `manufStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBFilter` (`id` INTEGER NOT NULL, `manufId` INTEGER NOT NULL, `fsMin` REAL NOT NULL, `fsMax` REAL NOT NULL, `vasMin` REAL NOT NULL, `vasMax` REAL NOT NULL, `qtsMin` REAL NOT NULL, `qtsMax` REAL NOT NULL, `maxPowerMin` INTEGER NOT NULL, `maxPowerMax` INTEGER NOT NULL, `rmsPowerMin` INTEGER NOT NULL, `rmsPowerMax` INTEGER NOT NULL, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBFilterEnum` (`id` INTEGER NOT NULL, `filterId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `value` REAL NOT NULL, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBFavorite` (`id` INTEGER NOT NULL, `entityType` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, `uuid` TEXT, `version` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, `syncError` TEXT, PRIMARY KEY(`id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBFavoriteStat` (`favoriteId` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `dateEdit` INTEGER, PRIMARY KEY(`favoriteId`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBProject` (`id` INTEGER NOT NULL, `name` TEXT, `speakerId` INTEGER NOT NULL, `speakerUuid` TEXT, `speakerSource` INTEGER NOT NULL, `computationModel` INTEGER NOT NULL, `parametersType` INTEGER NOT NULL, `fs` REAL NOT NULL, `vas` REAL NOT NULL, `qts` REAL NOT NULL, `qes` REAL NOT NULL, `qms` REAL NOT NULL, `vd` REAL NOT NULL, `sd` REAL NOT NULL, `xMax` REAL NOT NULL, `spl` REAL NOT NULL, `bl` REAL NOT NULL, `cms` REAL NOT NULL, `mms` REAL NOT NULL, `mmd` REAL NOT NULL, `re` REAL NOT NULL, `le` REAL NOT NULL, `rms` REAL NOT NULL, `powerPeak` INTEGER NOT NULL, `sdv` REAL NOT NULL, `cutOut` REAL NOT NULL, `depth` REAL NOT NULL, `magnetDiam` REAL NOT NULL, `coilsConnection` INTEGER NOT NULL, `speakerNumType` INTEGER NOT NULL, `speakerNumSubType` INTEGER NOT NULL, `speakerNumMult` INTEGER NOT NULL, `speakersConnection` INTEGER NOT NULL, `parallelCount` INTEGER NOT NULL, `seriesCount` INTEGER NOT NULL, `ql` REAL NOT NULL, `boxType` INTEGER NOT NULL, `boxSubType` INTEGER NOT NULL, `vbClose` REAL NOT NULL, `vbVent` REAL NOT NULL, `fb` REAL NOT NULL, `fb1` REAL NOT NULL, `ventFlushAuto` INTEGER NOT NULL, `ventCutSet` INTEGER NOT NULL, `flared` INTEGER NOT NULL, `flaredRad0` REAL NOT NULL, `flaredRad1` REAL NOT NULL, `portSubType` INTEGER NOT NULL, `portRectType` INTEGER NOT NULL, `ventFlush` INTEGER NOT NULL, `ventCnt` INTEGER NOT NULL, `lockFb` INTEGER NOT NULL, `compDimPort` INTEGER NOT NULL, `ventOutLength` REAL NOT NULL, `ventWidth` REAL NOT NULL, `ventHeight` REAL NOT NULL, `ventLength` REAL NOT NULL, `ventCutSet1` INTEGER NOT NULL, `flared1` INTEGER NOT NULL, `flaredRad01` REAL NOT NULL, `flaredRad11` REAL NOT NULL, `portSubType1` INTEGER NOT NULL, `portRectType1` INTEGER NOT NULL, `ventFlush1` INTEGER NOT NULL, `ventCnt1` INTEGER NOT NULL, `lockFb1` INTEGER NOT NULL, `compDimPort1` INTEGER NOT NULL, `ventOutLength1` REAL NOT NULL, `ventWidth1` REAL NOT NULL, `ventHeight1` REAL NOT NULL, `ventLength1` REAL NOT NULL, `shapeType` INTEGER NOT NULL, `ventOutput` INTEGER NOT NULL, `ventMatWidth` REAL NOT NULL, `ventMatWidth1` REAL NOT NULL, `boxMatWidth` REAL NOT NULL, `magnetOuter` INTEGER NOT NULL, `lockVB` INTEGER NOT NULL, `compDim` INTEGER NOT NULL, `boundWidth` REAL NOT NULL, `boundHeight` REAL NOT NULL, `boundLength` REAL NOT NULL, `dw0` REAL NOT NULL, `dw1` REAL NOT NULL, `downSide` INTEGER NOT NULL, `bulkheadDistance` REAL NOT NULL, `speakerSidesCount` INTEGER NOT NULL, `passiveId` INTEGER NOT NULL, `fp` REAL NOT NULL, `vap` REAL NOT NULL, `qmp` REAL NOT NULL, `pd` REAL NOT NULL, `passiveCutOut` REAL NOT NULL, `passiveDepth` REAL NOT NULL, `passiveDv` REAL NOT NULL, `isobaricBoxType` INTEGER NOT NULL, `isobaricMatWidth` REAL NOT NULL, `isobaricDepth` REAL NOT NULL, `isobaricSpkMargins` REAL NOT NULL, `interior` INTEGER NOT NULL, `interiorFreq` REAL NOT NULL, `interiorRise` INTEGER NOT NULL, `c` REAL NOT NULL, `rho` REAL NOT NULL, `descr` TEXT, `shared` INTEGER NOT NULL, `apiVer` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `dateAdd` INTEGER, `dateEdit` INTEGER, `deleted` INTEGER NOT NULL, `uuid` TEXT, `version` INTEGER NOT NULL, `graphs` TEXT, `extData` TEXT, `addVolumes` TEXT, `syncState` INTEGER NOT NULL, `syncError` TEXT, PRIMARY KEY(`id`))");
                _db.p("CREATE TABLE IF NOT EXISTS `DBProjectStat` (`projectId` INTEGER NOT NULL, `posRates` INTEGER NOT NULL, `negRates` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `chooseCount` INTEGER NOT NULL, `dateEdit` INTEGER, PRIMARY KEY(`projectId`))");
                // DBTask is the only table whose key is AUTOINCREMENT, so SQLite never hands out
                // the id of a deleted row again here. In every other table the id is a plain NOT
                // NULL INTEGER PRIMARY KEY.
                _db.p("CREATE TABLE IF NOT EXISTS `DBTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `className` TEXT, `entityId` INTEGER NOT NULL, `uuid` TEXT, `extField` INTEGER NOT NULL, `state` INTEGER NOT NULL, `error` TEXT)");
                _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is identical to the first string passed after the callback at the
                // end of this constructor call. Change both in the same edit. The row always has
                // id 42, and INSERT OR REPLACE overwrites that one row on a later run instead of
                // failing on the duplicate key.
                _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ff1fe5ac0a2d0ebbdefa9fef0493afa')");
            }

            @Override
            public void b(b.s.a.b_2 _db) {
                // Drops the nine tables created in a, in the same order. IF EXISTS means a file
                // missing some of them does not raise an error. The loop over h starts only after
                // every drop has run.
                _db.p("DROP TABLE IF EXISTS `DBManufacturer`");
                _db.p("DROP TABLE IF EXISTS `DBSpeaker`");
                _db.p("DROP TABLE IF EXISTS `DBFilter`");
                _db.p("DROP TABLE IF EXISTS `DBFilterEnum`");
                _db.p("DROP TABLE IF EXISTS `DBFavorite`");
                _db.p("DROP TABLE IF EXISTS `DBFavoriteStat`");
                _db.p("DROP TABLE IF EXISTS `DBProject`");
                _db.p("DROP TABLE IF EXISTS `DBProjectStat`");
                _db.p("DROP TABLE IF EXISTS `DBTask`");
                // When h is null, no element is called. _size is read once before the loop, so
                // elements added to h during the loop are not visited.
                if (h != null) {
                    int _size = h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        h.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(b.s.a.b_2 _db) {
                // Runs each element's a with the same handle, under the same null guard and
                // fixed-size loop as in b.
                if (h != null) {
                    int _size = h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(b.s.a.b_2 _db) {
                // a is assigned before p runs and before any c call. Code reached from them that
                // reads a therefore already sees this handle.
                DatabaseDAO_Impl.this.a = _db;
                p(_db);
                // Runs after a and p have been set up. Each element's c receives the handle
                // already stored in a.
                if (h != null) {
                    int _size = h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void f(b.s.a.b_2 _db) {
                androidx.room.y0.c_2.a(_db);
            }

            // Checks all nine tables in the order they are created, comparing each expected
            // description with what g_2.a reads back from _db. The first table that differs ends
            // the check with a false result; tables after it are not examined. The message names
            // the table, its entity class, and the expected and found descriptions. The result is
            // true, with a null message, only when all nine match.
            @Override
            protected q0.b_2 g(b.s.a.b_2 _db) {
                // Each table's block builds its own column map and its own sets, so one table's
                // entries never leak into another table's check.
                final HashMap<String, g_2.a_2> _columnsDBManufacturer = new HashMap<String, g_2.a_2>(15);
                // Every entry in this method mirrors the CREATE statements in a. The boolean is
                // true exactly where the column is NOT NULL. The integer after it is 1 only on the
                // PRIMARY KEY column and 0 elsewhere. If a column is added, renamed or retyped in
                // a CREATE statement without the matching entry here, that table's check fails.
                _columnsDBManufacturer.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBManufacturer.put("textId", new g_2.a_2("textId", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("countryCode", new g_2.a_2("countryCode", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("countryName", new g_2.a_2("countryName", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("homeURL", new g_2.a_2("homeURL", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("iconURL", new g_2.a_2("iconURL", "TEXT", false, 0, null, 1));
                _columnsDBManufacturer.put("dateAdd", new g_2.a_2("dateAdd", "INTEGER", false, 0, null, 1));
                _columnsDBManufacturer.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBManufacturer.put("userAdd", new g_2.a_2("userAdd", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("userEdit", new g_2.a_2("userEdit", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("userApprovedId", new g_2.a_2("userApprovedId", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("version", new g_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsDBManufacturer.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                // The expected description has no foreign keys and no indices, and the CREATE
                // statements declare neither. Adding either to a statement needs a matching entry
                // in these sets.
                final HashSet<g_2.b_2> _foreignKeysDBManufacturer = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBManufacturer = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBManufacturer = new g_2("DBManufacturer", _columnsDBManufacturer, _foreignKeysDBManufacturer, _indicesDBManufacturer);
                final g_2 _existingDBManufacturer = g_2.a(_db, "DBManufacturer");
                // Returning here skips every table checked after DBManufacturer. A single mismatch
                // reports only the first failing table.
                if (! _infoDBManufacturer.equals(_existingDBManufacturer)) {
                    return new q0.b_2(false, "DBManufacturer(com.ralderia.model.db.DBManufacturer).\n"
                            + " Expected:\n" + _infoDBManufacturer + "\n"
                            + " Found:\n" + _existingDBManufacturer);
                }
                // The capacity 53 matches the 53 columns of DBSpeaker. Keep the number in step
                // when a column is added, although a wrong value only changes resizing.
                final HashMap<String, g_2.a_2> _columnsDBSpeaker = new HashMap<String, g_2.a_2>(53);
                _columnsDBSpeaker.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBSpeaker.put("uuid", new g_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("textId", new g_2.a_2("textId", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("manufId", new g_2.a_2("manufId", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("previewURL", new g_2.a_2("previewURL", "TEXT", false, 0, null, 1));
                _columnsDBSpeaker.put("fs", new g_2.a_2("fs", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("qts", new g_2.a_2("qts", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vas", new g_2.a_2("vas", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("qes", new g_2.a_2("qes", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("qms", new g_2.a_2("qms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vd", new g_2.a_2("vd", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("sd", new g_2.a_2("sd", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("xMax", new g_2.a_2("xMax", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("xMech", new g_2.a_2("xMech", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("spl", new g_2.a_2("spl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("splv", new g_2.a_2("splv", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("eff", new g_2.a_2("eff", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("bl", new g_2.a_2("bl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("cms", new g_2.a_2("cms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("mms", new g_2.a_2("mms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("re", new g_2.a_2("re", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("rms", new g_2.a_2("rms", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("le", new g_2.a_2("le", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("powerPeak", new g_2.a_2("powerPeak", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("powerRMS", new g_2.a_2("powerRMS", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("coilsNum", new g_2.a_2("coilsNum", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("coilRe", new g_2.a_2("coilRe", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("totalDiam", new g_2.a_2("totalDiam", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("cutOut", new g_2.a_2("cutOut", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("depth", new g_2.a_2("depth", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("magnetDiam", new g_2.a_2("magnetDiam", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("diam", new g_2.a_2("diam", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("sdv", new g_2.a_2("sdv", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("avgSDV", new g_2.a_2("avgSDV", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vb0man", new g_2.a_2("vb0man", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vb1man", new g_2.a_2("vb1man", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("fbman", new g_2.a_2("fbman", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("boxman", new g_2.a_2("boxman", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("vb0sbl", new g_2.a_2("vb0sbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("vb1sbl", new g_2.a_2("vb1sbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("fbsbl", new g_2.a_2("fbsbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("boxsbl", new g_2.a_2("boxsbl", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("dateAdd", new g_2.a_2("dateAdd", "INTEGER", false, 0, null, 1));
                _columnsDBSpeaker.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBSpeaker.put("userAdd", new g_2.a_2("userAdd", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("userEdit", new g_2.a_2("userEdit", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("userApprovedId", new g_2.a_2("userApprovedId", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("version", new g_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("rating", new g_2.a_2("rating", "REAL", true, 0, null, 1));
                _columnsDBSpeaker.put("checked", new g_2.a_2("checked", "INTEGER", true, 0, null, 1));
                _columnsDBSpeaker.put("manufStatus", new g_2.a_2("manufStatus", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBSpeaker = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBSpeaker = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBSpeaker = new g_2("DBSpeaker", _columnsDBSpeaker, _foreignKeysDBSpeaker, _indicesDBSpeaker);
                final g_2 _existingDBSpeaker = g_2.a(_db, "DBSpeaker");
                if (! _infoDBSpeaker.equals(_existingDBSpeaker)) {
                    return new q0.b_2(false, "DBSpeaker(com.ralderia.model.db.DBSpeaker).\n"
                            + " Expected:\n" + _infoDBSpeaker + "\n"
                            + " Found:\n" + _existingDBSpeaker);
                }
                // The capacity 14 matches the 14 columns of DBFilter.
                final HashMap<String, g_2.a_2> _columnsDBFilter = new HashMap<String, g_2.a_2>(14);
                _columnsDBFilter.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBFilter.put("manufId", new g_2.a_2("manufId", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("fsMin", new g_2.a_2("fsMin", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("fsMax", new g_2.a_2("fsMax", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("vasMin", new g_2.a_2("vasMin", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("vasMax", new g_2.a_2("vasMax", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("qtsMin", new g_2.a_2("qtsMin", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("qtsMax", new g_2.a_2("qtsMax", "REAL", true, 0, null, 1));
                _columnsDBFilter.put("maxPowerMin", new g_2.a_2("maxPowerMin", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("maxPowerMax", new g_2.a_2("maxPowerMax", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("rmsPowerMin", new g_2.a_2("rmsPowerMin", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("rmsPowerMax", new g_2.a_2("rmsPowerMax", "INTEGER", true, 0, null, 1));
                _columnsDBFilter.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBFilter.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBFilter = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBFilter = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBFilter = new g_2("DBFilter", _columnsDBFilter, _foreignKeysDBFilter, _indicesDBFilter);
                final g_2 _existingDBFilter = g_2.a(_db, "DBFilter");
                if (! _infoDBFilter.equals(_existingDBFilter)) {
                    return new q0.b_2(false, "DBFilter(com.ralderia.model.db.DBFilter).\n"
                            + " Expected:\n" + _infoDBFilter + "\n"
                            + " Found:\n" + _existingDBFilter);
                }
                final HashMap<String, g_2.a_2> _columnsDBFilterEnum = new HashMap<String, g_2.a_2>(6);
                _columnsDBFilterEnum.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBFilterEnum.put("filterId", new g_2.a_2("filterId", "INTEGER", true, 0, null, 1));
                _columnsDBFilterEnum.put("type", new g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsDBFilterEnum.put("value", new g_2.a_2("value", "REAL", true, 0, null, 1));
                _columnsDBFilterEnum.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBFilterEnum.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBFilterEnum = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBFilterEnum = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBFilterEnum = new g_2("DBFilterEnum", _columnsDBFilterEnum, _foreignKeysDBFilterEnum, _indicesDBFilterEnum);
                final g_2 _existingDBFilterEnum = g_2.a(_db, "DBFilterEnum");
                if (! _infoDBFilterEnum.equals(_existingDBFilterEnum)) {
                    return new q0.b_2(false, "DBFilterEnum(com.ralderia.model.db.DBFilterEnum).\n"
                            + " Expected:\n" + _infoDBFilterEnum + "\n"
                            + " Found:\n" + _existingDBFilterEnum);
                }
                final HashMap<String, g_2.a_2> _columnsDBFavorite = new HashMap<String, g_2.a_2>(10);
                _columnsDBFavorite.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBFavorite.put("entityType", new g_2.a_2("entityType", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("entityId", new g_2.a_2("entityId", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("userId", new g_2.a_2("userId", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBFavorite.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("uuid", new g_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsDBFavorite.put("version", new g_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("syncState", new g_2.a_2("syncState", "INTEGER", true, 0, null, 1));
                _columnsDBFavorite.put("syncError", new g_2.a_2("syncError", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBFavorite = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBFavorite = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBFavorite = new g_2("DBFavorite", _columnsDBFavorite, _foreignKeysDBFavorite, _indicesDBFavorite);
                final g_2 _existingDBFavorite = g_2.a(_db, "DBFavorite");
                if (! _infoDBFavorite.equals(_existingDBFavorite)) {
                    return new q0.b_2(false, "DBFavorite(com.ralderia.model.db.DBFavorite).\n"
                            + " Expected:\n" + _infoDBFavorite + "\n"
                            + " Found:\n" + _existingDBFavorite);
                }
                // DBFavoriteStat is keyed by favoriteId rather than id, so favoriteId alone
                // carries primary-key position 1.
                final HashMap<String, g_2.a_2> _columnsDBFavoriteStat = new HashMap<String, g_2.a_2>(3);
                _columnsDBFavoriteStat.put("favoriteId", new g_2.a_2("favoriteId", "INTEGER", true, 1, null, 1));
                _columnsDBFavoriteStat.put("viewCount", new g_2.a_2("viewCount", "INTEGER", true, 0, null, 1));
                _columnsDBFavoriteStat.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBFavoriteStat = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBFavoriteStat = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBFavoriteStat = new g_2("DBFavoriteStat", _columnsDBFavoriteStat, _foreignKeysDBFavoriteStat, _indicesDBFavoriteStat);
                final g_2 _existingDBFavoriteStat = g_2.a(_db, "DBFavoriteStat");
                if (! _infoDBFavoriteStat.equals(_existingDBFavoriteStat)) {
                    return new q0.b_2(false, "DBFavoriteStat(com.ralderia.model.db.DBFavoriteStat).\n"
                            + " Expected:\n" + _infoDBFavoriteStat + "\n"
                            + " Found:\n" + _existingDBFavoriteStat);
                }
                // The capacity 118 equals the column count of DBProject, as every capacity in this
                // method equals its table's column count. With the default load factor of 0.75,
                // HashMap(118) starts with 128 buckets and a threshold of 96. The map therefore
                // grows to 256 buckets once after the 96th put. This affects speed only, not the
                // resulting map.
                final HashMap<String, g_2.a_2> _columnsDBProject = new HashMap<String, g_2.a_2>(118);
                _columnsDBProject.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBProject.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("speakerId", new g_2.a_2("speakerId", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerUuid", new g_2.a_2("speakerUuid", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("speakerSource", new g_2.a_2("speakerSource", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("computationModel", new g_2.a_2("computationModel", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("parametersType", new g_2.a_2("parametersType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("fs", new g_2.a_2("fs", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vas", new g_2.a_2("vas", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qts", new g_2.a_2("qts", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qes", new g_2.a_2("qes", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qms", new g_2.a_2("qms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vd", new g_2.a_2("vd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("sd", new g_2.a_2("sd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("xMax", new g_2.a_2("xMax", "REAL", true, 0, null, 1));
                _columnsDBProject.put("spl", new g_2.a_2("spl", "REAL", true, 0, null, 1));
                _columnsDBProject.put("bl", new g_2.a_2("bl", "REAL", true, 0, null, 1));
                _columnsDBProject.put("cms", new g_2.a_2("cms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("mms", new g_2.a_2("mms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("mmd", new g_2.a_2("mmd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("re", new g_2.a_2("re", "REAL", true, 0, null, 1));
                _columnsDBProject.put("le", new g_2.a_2("le", "REAL", true, 0, null, 1));
                _columnsDBProject.put("rms", new g_2.a_2("rms", "REAL", true, 0, null, 1));
                _columnsDBProject.put("powerPeak", new g_2.a_2("powerPeak", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("sdv", new g_2.a_2("sdv", "REAL", true, 0, null, 1));
                _columnsDBProject.put("cutOut", new g_2.a_2("cutOut", "REAL", true, 0, null, 1));
                _columnsDBProject.put("depth", new g_2.a_2("depth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("magnetDiam", new g_2.a_2("magnetDiam", "REAL", true, 0, null, 1));
                _columnsDBProject.put("coilsConnection", new g_2.a_2("coilsConnection", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerNumType", new g_2.a_2("speakerNumType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerNumSubType", new g_2.a_2("speakerNumSubType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakerNumMult", new g_2.a_2("speakerNumMult", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("speakersConnection", new g_2.a_2("speakersConnection", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("parallelCount", new g_2.a_2("parallelCount", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("seriesCount", new g_2.a_2("seriesCount", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ql", new g_2.a_2("ql", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boxType", new g_2.a_2("boxType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("boxSubType", new g_2.a_2("boxSubType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("vbClose", new g_2.a_2("vbClose", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vbVent", new g_2.a_2("vbVent", "REAL", true, 0, null, 1));
                _columnsDBProject.put("fb", new g_2.a_2("fb", "REAL", true, 0, null, 1));
                _columnsDBProject.put("fb1", new g_2.a_2("fb1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventFlushAuto", new g_2.a_2("ventFlushAuto", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventCutSet", new g_2.a_2("ventCutSet", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flared", new g_2.a_2("flared", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flaredRad0", new g_2.a_2("flaredRad0", "REAL", true, 0, null, 1));
                _columnsDBProject.put("flaredRad1", new g_2.a_2("flaredRad1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("portSubType", new g_2.a_2("portSubType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("portRectType", new g_2.a_2("portRectType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventFlush", new g_2.a_2("ventFlush", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventCnt", new g_2.a_2("ventCnt", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("lockFb", new g_2.a_2("lockFb", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("compDimPort", new g_2.a_2("compDimPort", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventOutLength", new g_2.a_2("ventOutLength", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventWidth", new g_2.a_2("ventWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventHeight", new g_2.a_2("ventHeight", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventLength", new g_2.a_2("ventLength", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventCutSet1", new g_2.a_2("ventCutSet1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flared1", new g_2.a_2("flared1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("flaredRad01", new g_2.a_2("flaredRad01", "REAL", true, 0, null, 1));
                _columnsDBProject.put("flaredRad11", new g_2.a_2("flaredRad11", "REAL", true, 0, null, 1));
                _columnsDBProject.put("portSubType1", new g_2.a_2("portSubType1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("portRectType1", new g_2.a_2("portRectType1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventFlush1", new g_2.a_2("ventFlush1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventCnt1", new g_2.a_2("ventCnt1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("lockFb1", new g_2.a_2("lockFb1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("compDimPort1", new g_2.a_2("compDimPort1", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventOutLength1", new g_2.a_2("ventOutLength1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventWidth1", new g_2.a_2("ventWidth1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventHeight1", new g_2.a_2("ventHeight1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventLength1", new g_2.a_2("ventLength1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("shapeType", new g_2.a_2("shapeType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventOutput", new g_2.a_2("ventOutput", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("ventMatWidth", new g_2.a_2("ventMatWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("ventMatWidth1", new g_2.a_2("ventMatWidth1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boxMatWidth", new g_2.a_2("boxMatWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("magnetOuter", new g_2.a_2("magnetOuter", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("lockVB", new g_2.a_2("lockVB", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("compDim", new g_2.a_2("compDim", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("boundWidth", new g_2.a_2("boundWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boundHeight", new g_2.a_2("boundHeight", "REAL", true, 0, null, 1));
                _columnsDBProject.put("boundLength", new g_2.a_2("boundLength", "REAL", true, 0, null, 1));
                _columnsDBProject.put("dw0", new g_2.a_2("dw0", "REAL", true, 0, null, 1));
                _columnsDBProject.put("dw1", new g_2.a_2("dw1", "REAL", true, 0, null, 1));
                _columnsDBProject.put("downSide", new g_2.a_2("downSide", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("bulkheadDistance", new g_2.a_2("bulkheadDistance", "REAL", true, 0, null, 1));
                _columnsDBProject.put("speakerSidesCount", new g_2.a_2("speakerSidesCount", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("passiveId", new g_2.a_2("passiveId", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("fp", new g_2.a_2("fp", "REAL", true, 0, null, 1));
                _columnsDBProject.put("vap", new g_2.a_2("vap", "REAL", true, 0, null, 1));
                _columnsDBProject.put("qmp", new g_2.a_2("qmp", "REAL", true, 0, null, 1));
                _columnsDBProject.put("pd", new g_2.a_2("pd", "REAL", true, 0, null, 1));
                _columnsDBProject.put("passiveCutOut", new g_2.a_2("passiveCutOut", "REAL", true, 0, null, 1));
                _columnsDBProject.put("passiveDepth", new g_2.a_2("passiveDepth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("passiveDv", new g_2.a_2("passiveDv", "REAL", true, 0, null, 1));
                _columnsDBProject.put("isobaricBoxType", new g_2.a_2("isobaricBoxType", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("isobaricMatWidth", new g_2.a_2("isobaricMatWidth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("isobaricDepth", new g_2.a_2("isobaricDepth", "REAL", true, 0, null, 1));
                _columnsDBProject.put("isobaricSpkMargins", new g_2.a_2("isobaricSpkMargins", "REAL", true, 0, null, 1));
                _columnsDBProject.put("interior", new g_2.a_2("interior", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("interiorFreq", new g_2.a_2("interiorFreq", "REAL", true, 0, null, 1));
                _columnsDBProject.put("interiorRise", new g_2.a_2("interiorRise", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("c", new g_2.a_2("c", "REAL", true, 0, null, 1));
                _columnsDBProject.put("rho", new g_2.a_2("rho", "REAL", true, 0, null, 1));
                _columnsDBProject.put("descr", new g_2.a_2("descr", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("shared", new g_2.a_2("shared", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("apiVer", new g_2.a_2("apiVer", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("userId", new g_2.a_2("userId", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("dateAdd", new g_2.a_2("dateAdd", "INTEGER", false, 0, null, 1));
                _columnsDBProject.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                _columnsDBProject.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("uuid", new g_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("version", new g_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("graphs", new g_2.a_2("graphs", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("extData", new g_2.a_2("extData", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("addVolumes", new g_2.a_2("addVolumes", "TEXT", false, 0, null, 1));
                _columnsDBProject.put("syncState", new g_2.a_2("syncState", "INTEGER", true, 0, null, 1));
                _columnsDBProject.put("syncError", new g_2.a_2("syncError", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBProject = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBProject = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBProject = new g_2("DBProject", _columnsDBProject, _foreignKeysDBProject, _indicesDBProject);
                final g_2 _existingDBProject = g_2.a(_db, "DBProject");
                if (! _infoDBProject.equals(_existingDBProject)) {
                    return new q0.b_2(false, "DBProject(com.ralderia.model.db.DBProject).\n"
                            + " Expected:\n" + _infoDBProject + "\n"
                            + " Found:\n" + _existingDBProject);
                }
                final HashMap<String, g_2.a_2> _columnsDBProjectStat = new HashMap<String, g_2.a_2>(6);
                // DBProjectStat is keyed by projectId rather than id, so projectId alone carries
                // primary-key position 1.
                _columnsDBProjectStat.put("projectId", new g_2.a_2("projectId", "INTEGER", true, 1, null, 1));
                _columnsDBProjectStat.put("posRates", new g_2.a_2("posRates", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("negRates", new g_2.a_2("negRates", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("viewCount", new g_2.a_2("viewCount", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("chooseCount", new g_2.a_2("chooseCount", "INTEGER", true, 0, null, 1));
                _columnsDBProjectStat.put("dateEdit", new g_2.a_2("dateEdit", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBProjectStat = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBProjectStat = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBProjectStat = new g_2("DBProjectStat", _columnsDBProjectStat, _foreignKeysDBProjectStat, _indicesDBProjectStat);
                final g_2 _existingDBProjectStat = g_2.a(_db, "DBProjectStat");
                if (! _infoDBProjectStat.equals(_existingDBProjectStat)) {
                    return new q0.b_2(false, "DBProjectStat(com.ralderia.model.db.DBProjectStat).\n"
                            + " Expected:\n" + _infoDBProjectStat + "\n"
                            + " Found:\n" + _existingDBProjectStat);
                }
                final HashMap<String, g_2.a_2> _columnsDBTask = new HashMap<String, g_2.a_2>(7);
                // This entry records id only as a NOT NULL INTEGER with primary-key position 1.
                // The AUTOINCREMENT in the CREATE statement has no counterpart in these arguments,
                // so the check does not compare it.
                _columnsDBTask.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBTask.put("className", new g_2.a_2("className", "TEXT", false, 0, null, 1));
                _columnsDBTask.put("entityId", new g_2.a_2("entityId", "INTEGER", true, 0, null, 1));
                _columnsDBTask.put("uuid", new g_2.a_2("uuid", "TEXT", false, 0, null, 1));
                _columnsDBTask.put("extField", new g_2.a_2("extField", "INTEGER", true, 0, null, 1));
                _columnsDBTask.put("state", new g_2.a_2("state", "INTEGER", true, 0, null, 1));
                _columnsDBTask.put("error", new g_2.a_2("error", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDBTask = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDBTask = new HashSet<g_2.d_2>(0);
                final g_2 _infoDBTask = new g_2("DBTask", _columnsDBTask, _foreignKeysDBTask, _indicesDBTask);
                final g_2 _existingDBTask = g_2.a(_db, "DBTask");
                if (! _infoDBTask.equals(_existingDBTask)) {
                    return new q0.b_2(false, "DBTask(com.ralderia.model.db.DBTask).\n"
                            + " Expected:\n" + _infoDBTask + "\n"
                            + " Found:\n" + _existingDBTask);
                }
                // Reached only when all nine comparisons above found equal descriptions.
                return new q0.b_2(true, null);
            }

            @Override
            public void e(b.s.a.b_2 _db) {
            }
        }, "9ff1fe5ac0a2d0ebbdefa9fef0493afa", "b071b539a52cc15e1be5bf260fa9e505");
        // The builder receives configuration.b, configuration.c and _openCallback. No other object
        // from this class reaches the helper built on the next lines.
        final b.s.a.c_2.b_2 _sqliteConfig = b.s.a.c_2.b_2.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        final b.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ManufacturerDaoBase.class, ManufacturerDao.getRequiredConverters());
        _typeConvertersMap.put(GenericDaoBase.class, ManufacturerDao2.getRequiredConverters());
        _typeConvertersMap.put(EntityDao.class, SpeakerDao2.getRequiredConverters());
        // This is the only entry built with emptyClassList rather than getRequiredConverters.
        // getUserDao creates the same class, SpeakerDaoImpl.
        _typeConvertersMap.put(SpeakerLookupDao.class, SpeakerDaoImpl.emptyClassList());
        _typeConvertersMap.put(FavoriteMetaDao.class, FilterDao.getRequiredConverters());
        _typeConvertersMap.put(FilterEnumDaoBase.class, FilterEnumDao.getRequiredConverters());
        _typeConvertersMap.put(SpeakerListDao.class, TaskDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(EventDao.class, FavoriteDao.getRequiredConverters());
        _typeConvertersMap.put(FavoriteStatBaseDao.class, FavoriteStatDao.getRequiredConverters());
        _typeConvertersMap.put(ProjectDao.class, SpeakerStatDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SpeakerDao.class, ProjectDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProjectStatDao.class, ProjectStatDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
