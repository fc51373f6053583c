/*
 * Supplies MenuServices by calling NetworkModule.INSTANCE.provideMenuService with the Retrofit
 * object from its provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.menu.MenuServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideMenuServiceFactory implements Factory<MenuServices> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMenuServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuServices get() {
    // Retrofit is fetched on every call, and no instance is kept.
    return provideMenuService(retrofitProvider.get());
  }

  public static MenuServices provideMenuService(Retrofit retrofit) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMenuService(retrofit));
  }
}
