/*
 * Assembles the OkHttpClient by resolving three collaborators, a ConnectivityInterceptor, a
 * HeaderInterceptor and a TokenAuthenticator, and handing them to
 * NetworkModule.INSTANCE.provideOkHttpClient. How they are attached to the client is decided in
 * the module, not here.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.common.util.network.ConnectivityInterceptor;
import com.zensazo.etopaz.common.util.network.HeaderInterceptor;
import com.zensazo.etopaz.common.util.network.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // Like the other two providers, this is read only inside get and retains no value between calls.
  public final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  public final Provider<HeaderInterceptor> headerInterceptorProvider;

  public final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right: connectivity first, then header, then authenticator.
    return provideOkHttpClient(connectivityInterceptorProvider.get(), headerInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  // Static entry point that builds the client from parts that are already resolved, without going
  // through the providers.
  public static OkHttpClient provideOkHttpClient(
      ConnectivityInterceptor connectivityInterceptor, HeaderInterceptor headerInterceptor,
      TokenAuthenticator tokenAuthenticator) {
    // Throws NullPointerException rather than return a null client from the module.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(connectivityInterceptor, headerInterceptor, tokenAuthenticator));
  }
}
