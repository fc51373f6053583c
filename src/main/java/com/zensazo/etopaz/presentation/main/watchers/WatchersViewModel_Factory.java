/*
 * Builds WatchersViewModel instances for Dagger from four providers. get() asks each provider for
 * a value and hands the four values to newInstance, which calls the view model's constructor.
 * create() only wraps the providers in a new factory, and newInstance lets a caller that already
 * holds the dependencies skip the providers entirely.
 */
package com.zensazo.etopaz.presentation.main.watchers;

import androidx.lifecycle.SavedStateHandle;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;
import com.zensazo.etopaz.data.remote.utils.BetSlipHandler;
import com.zensazo.etopaz.domain.use_case.home.RegenerateTicketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchersViewModel_Factory implements Factory<WatchersViewModel> {
  // The four provider fields are kept unresolved, so no dependency is created when the factory
  // itself is built.
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<RegenerateTicketUseCase> regenerateTicketUseCaseProvider;

  private final Provider<BetSlipHandler> betSlipHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WatchersViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RegenerateTicketUseCase> regenerateTicketUseCaseProvider,
      Provider<BetSlipHandler> betSlipHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.regenerateTicketUseCaseProvider = regenerateTicketUseCaseProvider;
    this.betSlipHandlerProvider = betSlipHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WatchersViewModel get() {
    // Every call reads all four providers again, so whether two view models share a dependency
    // depends on how each provider is scoped. The arguments are passed in the constructor's
    // parameter order: DataStoreManager, RegenerateTicketUseCase, BetSlipHandler,
    // SavedStateHandle.
    return newInstance(dataStoreManagerProvider.get(), regenerateTicketUseCaseProvider.get(), betSlipHandlerProvider.get(), savedStateHandleProvider.get());
  }

  // Creates a new factory on every call rather than returning a shared one.
  public static WatchersViewModel_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<RegenerateTicketUseCase> regenerateTicketUseCaseProvider,
      Provider<BetSlipHandler> betSlipHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WatchersViewModel_Factory(dataStoreManagerProvider, regenerateTicketUseCaseProvider, betSlipHandlerProvider, savedStateHandleProvider);
  }

  // Calls the constructor directly and touches no provider.
  public static WatchersViewModel newInstance(DataStoreManager dataStoreManager,
      RegenerateTicketUseCase regenerateTicketUseCase, BetSlipHandler betSlipHandler,
      SavedStateHandle savedStateHandle) {
    return new WatchersViewModel(dataStoreManager, regenerateTicketUseCase, betSlipHandler, savedStateHandle);
  }
}
