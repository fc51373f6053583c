/*
 * Supplies the HeaderInterceptor by passing a DataStoreManager from its provider to
 * NetworkModule.INSTANCE.provideHeaderInterceptor. Its output is one of the three inputs taken by
 * the OkHttpClient factory in this package.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.common.util.network.HeaderInterceptor;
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
public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  // Queried only inside get, so the DataStoreManager is resolved anew per call.
  public final Provider<DataStoreManager> storeManagerProvider;

  public NetworkModule_ProvideHeaderInterceptorFactory(
      Provider<DataStoreManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Pulls the manager from the provider each time and returns the module's interceptor.
    return provideHeaderInterceptor(storeManagerProvider.get());
  }

  public static HeaderInterceptor provideHeaderInterceptor(DataStoreManager storeManager) {
    // A null interceptor from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(storeManager));
  }
}
