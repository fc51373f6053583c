/*
 * Provides GetCitiesUseCase and GetBannersUseCase as Hilt singletons, each built directly from its
 * repository, so every injection shares one instance per use case.
 */
package com.zensazo.etopaz.di

import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.data.repository.StaticDataRepository
import com.zensazo.etopaz.domain.use_case.home.GetBannersUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetCitiesUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TasksModule {


    /**
     * Hilt binds by return type, so despite its name this method supplies GetCitiesUseCase.
     */
    @Provides
    @Singleton
    fun provideGetCitiesTask(staticDataRepository: StaticDataRepository): GetCitiesUseCase {
        return GetCitiesUseCase(staticDataRepository)
    }

    @Provides
    @Singleton
    fun provideGetBannersUseCase(homeRepository: HomeRepository): GetBannersUseCase {
        return GetBannersUseCase(homeRepository)
    }
}
