/*
 * Creates MoreMarketRepository objects for Dagger, feeding each one a FeedServiceDetails instance
 * that is fetched through feedApidetailsProvider only when get() runs.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.feed.FeedServiceDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreMarketRepository_Factory implements Factory<MoreMarketRepository> {
  // Holds the provider instead of the details service, which defers the lookup until a repository
  // is actually requested.
  private final Provider<FeedServiceDetails> feedApidetailsProvider;

  public MoreMarketRepository_Factory(Provider<FeedServiceDetails> feedApidetailsProvider) {
    this.feedApidetailsProvider = feedApidetailsProvider;
  }

  @Override
  public MoreMarketRepository get() {
    // The lookup and the construction both repeat on each call, so two calls produce two
    // repositories.
    return newInstance(feedApidetailsProvider.get());
  }

  public static MoreMarketRepository_Factory create(
      Provider<FeedServiceDetails> feedApidetailsProvider) {
    return new MoreMarketRepository_Factory(feedApidetailsProvider);
  }

  public static MoreMarketRepository newInstance(FeedServiceDetails feedApidetails) {
    // Builds the repository directly from a FeedServiceDetails value, with no provider involved.
    return new MoreMarketRepository(feedApidetails);
  }
}
