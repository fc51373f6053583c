/*
 * Supplies the Socket client from NetworkModule.INSTANCE.provideSocketClient, which takes no
 * inputs, so this factory has no fields or constructor arguments.
 */
package com.zensazo.etopaz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSocketClientFactory implements Factory<Socket> {
  @Override
  public Socket get() {
    // No socket is kept here, so each call goes to the module.
    return provideSocketClient();
  }

  public static Socket provideSocketClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSocketClient());
  }
}
