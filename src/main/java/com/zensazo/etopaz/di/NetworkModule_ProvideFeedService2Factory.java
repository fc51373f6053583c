/*
 * Creates the FeedServiceDetails API through NetworkModule.INSTANCE.provideFeedService2, feeding
 * it the Retrofit instance from the held provider.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.remote.api.feed.FeedServiceDetails;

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
public final class NetworkModule_ProvideFeedService2Factory implements Factory<FeedServiceDetails> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFeedService2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedServiceDetails get() {
    // Retrofit is requested from the provider per call, and the result is not cached here.
    return provideFeedService2(retrofitProvider.get());
  }

  public static FeedServiceDetails provideFeedService2(Retrofit retrofit) {
    // Throws NullPointerException instead of handing out a null FeedServiceDetails.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeedService2(retrofit));
  }
}
