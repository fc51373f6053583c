/*
 * Creates BetSlipHandler objects for Dagger from two dependencies, a RoomDatabase and a
 * SocketHandler. Each dependency comes from its own Provider, and both are resolved only when
 * get() runs, then passed together into the handler's constructor.
 */
package com.zensazo.etopaz.data.remote.utils;

import com.zensazo.etopaz.common.util.network.SocketHandler;
import com.zensazo.etopaz.data.local.database.RoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BetSlipHandler_Factory implements Factory<BetSlipHandler> {
  private final Provider<RoomDatabase> roomDatabaseProvider;

  private final Provider<SocketHandler> socketHandlerProvider;

  public BetSlipHandler_Factory(Provider<RoomDatabase> roomDatabaseProvider,
      Provider<SocketHandler> socketHandlerProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.socketHandlerProvider = socketHandlerProvider;
  }

  @Override
  public BetSlipHandler get() {
    // Java evaluates arguments left to right, so the database provider is queried before the
    // socket provider; both are queried on every call and a new handler is returned each time.
    return newInstance(roomDatabaseProvider.get(), socketHandlerProvider.get());
  }

  public static BetSlipHandler_Factory create(Provider<RoomDatabase> roomDatabaseProvider,
      Provider<SocketHandler> socketHandlerProvider) {
    return new BetSlipHandler_Factory(roomDatabaseProvider, socketHandlerProvider);
  }

  public static BetSlipHandler newInstance(RoomDatabase roomDatabase,
      SocketHandler socketHandler) {
    // Passes the database first and the socket handler second, the same order in which get()
    // resolves them.
    return new BetSlipHandler(roomDatabase, socketHandler);
  }
}
