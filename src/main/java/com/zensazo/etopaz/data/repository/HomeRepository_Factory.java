/*
 * Creates HomeRepository objects for Dagger by taking a FeedService from the feedApiProvider and
 * passing it to the repository's constructor.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.feed.FeedService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<FeedService> feedApiProvider;

  public HomeRepository_Factory(Provider<FeedService> feedApiProvider) {
    this.feedApiProvider = feedApiProvider;
  }

  @Override
  public HomeRepository get() {
    // Asks the provider anew on every call and returns a new HomeRepository each time.
    return newInstance(feedApiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<FeedService> feedApiProvider) {
    return new HomeRepository_Factory(feedApiProvider);
  }

  public static HomeRepository newInstance(FeedService feedApi) {
    // Builds the repository from a FeedService supplied directly, without any provider.
    return new HomeRepository(feedApi);
  }
}
