/*
 * Exposes DatabaseModule's single prebuilt DatabaseDAO as a Provider, so every get returns the
 * same database, and a null from the module makes Preconditions.checkNotNull throw with the given
 * message instead of handing null on.
 */
package app.di2;

import com.ralderia.model.dao.DatabaseDAO;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseDaoFactory implements Provider<DatabaseDAO> {
  private final DatabaseModule module;

  public DatabaseDaoFactory(DatabaseModule module) {
    this.module = module;
  }

  public static DatabaseDaoFactory create(DatabaseModule module) {
    return new DatabaseDaoFactory(module);
  }

  @Override
  public DatabaseDAO get() {
    return Preconditions.checkNotNull(module.getDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
