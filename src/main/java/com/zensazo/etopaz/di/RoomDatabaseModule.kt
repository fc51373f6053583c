package com.zensazo.etopaz.di

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zensazo.etopaz.data.local.database.RoomDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomDatabaseModule {

    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var columnExists = false
            // table_info yields one row per column, and its "name" field holds the column name;
            // without this check, ADD COLUMN on an existing column would throw and abort the
            // migration.
            val cursor = database.query("PRAGMA table_info(bet_slip_table)")
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name == "oddChangeType") {
                    columnExists = true
                    break
                }
            }
            cursor.close()

            if (!columnExists) {
                // Existing rows receive 2, and the column accepts NULL because no NOT NULL is
                // given.
                database.execSQL("ALTER TABLE bet_slip_table ADD COLUMN oddChangeType INTEGER DEFAULT 2")
            }
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var columnExists = false
            val cursor = database.query("PRAGMA table_info(bet_slip_table)")
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name == "eventType") {
                    columnExists = true
                    break
                }
            }
            cursor.close()

            if (!columnExists) {
                // Existing rows receive 1 in the new column.
                database.execSQL("ALTER TABLE bet_slip_table ADD COLUMN eventType INTEGER DEFAULT 1")
            }
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            var columnExists = false
            val cursor = database.query("PRAGMA table_info(bet_slip_table)")
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name == "belongingEventName") {
                    columnExists = true
                    break
                }
            }
            cursor.close()

            if (!columnExists) {
                // No default is given, so existing rows hold NULL.
                database.execSQL("ALTER TABLE bet_slip_table ADD COLUMN belongingEventName TEXT")
            }
        }
    }


    @Singleton
    @Provides
    fun provideRoomDatabase(
        @ApplicationContext appContext: Context
    ): RoomDatabase =
        Room.databaseBuilder(
            appContext,
            RoomDatabase::class.java,
            "eTopaz_database"
        ).addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
        ).build()
}
