/*
 * Supplies the RoomDatabase binding. get() resolves an application Context from the stored
 * provider, then the static method passes it to RoomDatabaseModule and rejects a null result.
 */
package com.zensazo.etopaz.di;

import android.content.Context;

import com.zensazo.etopaz.data.local.database.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomDatabaseModule_ProvideRoomDatabaseFactory implements Factory<RoomDatabase> {
  public final Provider<Context> appContextProvider;

  public RoomDatabaseModule_ProvideRoomDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RoomDatabase get() {
    // Each call runs the module method again, so whether one database instance is reused depends
    // on the binding's scope.
    return provideRoomDatabase(appContextProvider.get());
  }

  public static RoomDatabase provideRoomDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.INSTANCE.provideRoomDatabase(appContext));
  }
}
