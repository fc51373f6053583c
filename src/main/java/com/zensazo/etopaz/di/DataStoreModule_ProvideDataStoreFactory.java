/*
 * Supplies a DataStore for injection by passing the Context from its provider to
 * DataStoreModule.INSTANCE.provideDataStore.
 */
package com.zensazo.etopaz.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreModule_ProvideDataStoreFactory implements Factory<DataStore> {
  public final Provider<Context> appContextProvider;

  public DataStoreModule_ProvideDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // Resolves the Context on every call, because nothing is cached in this factory.
  @Override
  public DataStore get() {
    return provideDataStore(appContextProvider.get());
  }

  public static DataStore provideDataStore(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive null from here.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideDataStore(appContext));
  }
}
