/*
 * Builds one app-wide Preferences DataStore and the DataStoreManager that wraps it, both as Hilt
 * singletons, so every injection shares one store backed by a single file.
 */
package com.zensazo.etopaz.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.zensazo.etopaz.common.util.utility.DataStoreManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    @Singleton
    @Provides
    fun provideDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                it.printStackTrace()
                emptyPreferences()
            },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        ) {
            appContext.preferencesDataStoreFile("etopaz_data_store")
        }
    }

    @Singleton
    @Provides
    fun provideDataStoreManager(
        @ApplicationContext context: Context,
        dataStore: DataStore<Preferences>
    ): DataStoreManager {
        return DataStoreManager(dataStore)
    }
}
