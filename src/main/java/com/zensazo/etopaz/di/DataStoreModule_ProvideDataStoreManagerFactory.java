/*
 * Builds a DataStoreManager from a Context and a DataStore, each taken from its own provider, by
 * delegating to DataStoreModule.INSTANCE.provideDataStoreManager.
 */
package com.zensazo.etopaz.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreModule_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  public final Provider<Context> contextProvider;

  public final Provider<DataStore> dataStoreProvider;

  public DataStoreModule_ProvideDataStoreManagerFactory(Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreManager get() {
    // Resolves the Context before the DataStore, then passes both. Nothing is kept between calls,
    // so each call reaches the module again.
    return provideDataStoreManager(contextProvider.get(), dataStoreProvider.get());
  }

  public static DataStoreManager provideDataStoreManager(Context context,
      DataStore dataStore) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideDataStoreManager(context, dataStore));
  }
}
