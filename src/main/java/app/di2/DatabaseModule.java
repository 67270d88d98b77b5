/*
 * Opens the Room database once, in the constructor, and getDatabase returns that same instance on
 * every call, which is how DatabaseDaoFactory reads it.
 */
package app.di2;

import android.app.Application;

import androidx.room.Room;

import com.ralderia.model.dao.DatabaseDAO;

public class DatabaseModule {
    private final DatabaseDAO database;

    /**
     * allowMainThreadQueries lets queries run on the UI thread. fallbackToDestructiveMigration
     * makes Room drop and recreate its tables, losing stored rows, when a schema version change
     * has no matching migration.
     */
    public DatabaseModule(Application application) {
        // Room database stored in "SBL.sqlite"
        DatabaseDAO db = Room.databaseBuilder(
                application.getApplicationContext(),
                DatabaseDAO.class,
                "SBL.sqlite")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        database = db;
    }


    public DatabaseDAO getDatabase() {
        return database;
    }
}
