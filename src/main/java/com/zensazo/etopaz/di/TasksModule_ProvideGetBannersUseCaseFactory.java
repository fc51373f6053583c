/*
 * Supplies GetBannersUseCase. get() pulls a HomeRepository from the stored provider and hands it
 * to TasksModule, whose result must be non-null. The static method accepts an already-resolved
 * repository.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.repository.HomeRepository;
import com.zensazo.etopaz.domain.use_case.home.GetBannersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksModule_ProvideGetBannersUseCaseFactory implements Factory<GetBannersUseCase> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public TasksModule_ProvideGetBannersUseCaseFactory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GetBannersUseCase get() {
    // The repository is fetched anew on every get(), so a scoped repository is shared and an
    // unscoped one is not.
    return provideGetBannersUseCase(homeRepositoryProvider.get());
  }

  public static GetBannersUseCase provideGetBannersUseCase(HomeRepository homeRepository) {
    return Preconditions.checkNotNullFromProvides(TasksModule.INSTANCE.provideGetBannersUseCase(homeRepository));
  }
}
