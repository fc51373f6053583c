/*
 * Supplies GetCitiesUseCase. get() resolves a StaticDataRepository through the stored provider and
 * passes it to TasksModule's provideGetCitiesTask, which must not return null.
 */
package com.zensazo.etopaz.di;

import com.zensazo.etopaz.data.repository.StaticDataRepository;
import com.zensazo.etopaz.domain.use_case.static_data.GetCitiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TasksModule_ProvideGetCitiesTaskFactory implements Factory<GetCitiesUseCase> {
  public final Provider<StaticDataRepository> staticDataRepositoryProvider;

  public TasksModule_ProvideGetCitiesTaskFactory(
      Provider<StaticDataRepository> staticDataRepositoryProvider) {
    this.staticDataRepositoryProvider = staticDataRepositoryProvider;
  }

  @Override
  public GetCitiesUseCase get() {
    return provideGetCitiesTask(staticDataRepositoryProvider.get());
  }

  public static GetCitiesUseCase provideGetCitiesTask(
      StaticDataRepository staticDataRepository) {
    // A null from the module method becomes an exception at this point, so a misconfigured module
    // surfaces when the use case is first requested.
    return Preconditions.checkNotNullFromProvides(TasksModule.INSTANCE.provideGetCitiesTask(staticDataRepository));
  }
}
