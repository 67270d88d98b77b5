/*
 * Opens the app's database through DatabaseModule and round-trips rows through its DAOs: a
 * manufacturer with a favourite record joined on, a sync record whose status and deletion flag are
 * changed by uuid, and a project row written through one DAO and read back through another,
 * through a raw query and as a SpeakerProject.
 */
package com.ralderia.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.di2.DatabaseModule;
import app.model.Manufacturer;
import app.model.SpeakerParams;
import app.model.SpeakerParamsExt;
import app.model.SyncRecord;
import app.model2.SpeakerProject;
import app.model2.SyncStatus;

import androidx.sqlite.db.SimpleSQLiteQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseDaoTest {

    @Test
    public void writesAndReadsRowsThroughTheDaos() {
        DatabaseDAO db = new DatabaseModule(RuntimeEnvironment.getApplication()).getDatabase();

        // A favourite of manufacturer 5 joins onto the manufacturer row as inFavor.
        Manufacturer m = new Manufacturer();
        m.id = 5;
        m.name = "Acme";
        db.getNoteDao().insertAll(Collections.singletonList(m));
        SyncRecord fav = new SyncRecord(-1, 0, 5, "u-1");
        db.getEventDao().insert(fav);
        // The -1 read back as inFavor is the first constructor argument of the record inserted
        // above.
        assertEquals(-1, (int) db.getSpeakerDao().findById(5).inFavor);

        // Status is matched by uuid while the id is negative; deletion only sets the flag.
        db.getEventDao().updateDetails(SyncStatus.Sync.code, -1, "u-1");
        // The record is found by the 0 and 5 it was created with as its second and third
        // arguments.
        assertEquals(SyncStatus.Sync.code, db.getEventDao().findByRange(0, 5).syncStatus);
        db.getEventDao().deleteByName("u-1");
        assertEquals(1, db.getEventDao().findByRange(0, 5).deleted);
        // The count for 0 drops to zero while the row is still there, so counting skips rows whose
        // deleted flag is set.
        assertEquals(0L, (long) db.getEventDao().observeCount(0).blockingGet());

        // Projects written by SpeakerStatDaoImpl come back through ProjectDaoImpl.
        SpeakerParams p = new SpeakerParams();
        p.recordId = -3;
        p.uuid = "p-3";
        p.name = "Sub";
        p.resonanceFreq = 31.5f;
        db.getSessionDao().insert(p);
        db.getSessionDao().updateByName("conflict", -3, "p-3");
        // The row was stored with recordId -3, yet 0 finds it, so this lookup matches on the uuid
        // "p-3".
        SpeakerParamsExt read = db.getTagDao().findByIdAndName(0, "p-3");
        assertEquals("Sub", read.name);
        assertEquals(31.5f, read.resonanceFreq, 0f);
        assertEquals("conflict", read.statusText);
        List<SpeakerParamsExt> all = db.getTagDao()
                .observeAll(new SimpleSQLiteQuery("SELECT * FROM DBProject WHERE deleted=0")).blockingGet();
        assertEquals(1, all.size());
        db.getSessionDao().deleteByName("p-3");
        assertEquals(1, db.getSessionDao().findById(-3).deletedFlag);
        // An id with no row gives null rather than an exception.
        assertNull(db.getSessionDao().findById(99));
    }

    @Test
    public void aProjectBuiltFromAStoredRowKeepsItsQts() {
        DatabaseDAO db = new DatabaseModule(RuntimeEnvironment.getApplication()).getDatabase();
        SpeakerParams p = new SpeakerParams();
        p.uuid = "p-4";
        p.totalQ = 0.38f;
        // Qts and Qes get different values, so a project that swapped the two fields would fail
        // both assertions.
        p.electricalQ = 0.42f;
        p.graphsJson = p.addVolumesJson = "[]";
        p.extDataJson = "{}";
        db.getSessionDao().insert(p);
        SpeakerProject project = new SpeakerProject(db.getTagDao().findByIdAndName(0, "p-4"));
        assertEquals(0.38f, project.getQts(), 0f);
        assertEquals(0.42f, project.getQes(), 0f);
    }
}
