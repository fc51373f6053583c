/*
 * Supplies FeedService by giving NetworkModule.INSTANCE.provideFeedService the Retrofit object
 * obtained from its provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.feed.FeedService;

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
public final class NetworkModule_ProvideFeedServiceFactory implements Factory<FeedService> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFeedServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedService get() {
    // No instance is stored, so every get reaches the provider and then the module.
    return provideFeedService(retrofitProvider.get());
  }

  public static FeedService provideFeedService(Retrofit retrofit) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeedService(retrofit));
  }
}
