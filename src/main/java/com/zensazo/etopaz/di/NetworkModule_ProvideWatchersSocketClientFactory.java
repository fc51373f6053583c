/*
 * Supplies a socket.io Socket from NetworkModule without any inputs, and checkNotNullFromProvides
 * rejects a null result before it reaches a consumer.
 */
package com.zensazo.etopaz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

public final class NetworkModule_ProvideWatchersSocketClientFactory implements Factory<Socket> {
  @Override
  public Socket get() {
    return provideWatchersSocketClient();
  }

  public static Socket provideWatchersSocketClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWatchersSocketClient());
  }
}
