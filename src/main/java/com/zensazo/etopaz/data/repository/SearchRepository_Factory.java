/*
 * Makes SearchRepository objects for Dagger, each constructed from a SearchService that is
 * resolved through a Provider only when get() runs.
 */
package com.zensazo.etopaz.data.repository;

import com.zensazo.etopaz.data.remote.api.search.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<SearchService> searchServiceProvider;

  public SearchRepository_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchRepository get() {
    // Queries the provider on every call and returns a new repository each time, with no caching
    // in this class.
    return newInstance(searchServiceProvider.get());
  }

  public static SearchRepository_Factory create(Provider<SearchService> searchServiceProvider) {
    return new SearchRepository_Factory(searchServiceProvider);
  }

  public static SearchRepository newInstance(SearchService searchService) {
    // Builds the repository straight from a SearchService the caller supplies, bypassing the
    // provider.
    return new SearchRepository(searchService);
  }
}
