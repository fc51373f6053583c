/*
 * Sets up a Room database at schema version 4 with the single table bet_slip_table and hands out
 * its BetSlipDao. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates that table, and the returned helper serves the database's connections. The
 * invalidation tracker watches only bet_slip_table, clearAllTables empties it, and betSlipDao
 * lazily creates one DAO bound to this database. No auto-migrations or auto-migration specs are
 * declared.
 */
package com.zensazo.etopaz.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zensazo.etopaz.data.local.dao.BetSlipDao;
import com.zensazo.etopaz.data.local.dao.BetSlipDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDatabase_Impl extends RoomDatabase {
  // Caches the DAO. It is volatile so that a value set under the lock in betSlipDao is seen by
  // threads that read it without the lock.
  private volatile BetSlipDao _betSlipDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(4) sets the schema version. RoomOpenHelper compares the first hash string with the
    // one stored in room_master_table to spot a file whose schema differs from this code, and it
    // also accepts the second hash as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only eventId forms the primary key, so the table holds at most one row per event. Apart
        // from eventId, only odd, stake and banco are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bet_slip_table` (`eventId` TEXT NOT NULL, `belongingEventName` TEXT, `sportTypeId` TEXT, `startedAt` INTEGER, `currentSeasonId` TEXT, `seasonId` TEXT, `categoryName` TEXT, `categoryId` TEXT, `leagueName` TEXT, `countryCode` TEXT, `live` INTEGER, `mbn` INTEGER, `outcomeFreeze` INTEGER, `closed` INTEGER, `marketId` TEXT, `eventRefId` TEXT, `marketRefId` TEXT, `outcomeId` TEXT, `odd` REAL NOT NULL, `status` INTEGER, `shortCode` INTEGER, `oddChangeType` INTEGER, `programCode` TEXT, `currentOdd` REAL, `changeType` TEXT, `tournamentId` TEXT, `marketStatus` INTEGER, `outcomeName` TEXT, `outcomeRaw` TEXT, `outcomeStatus` INTEGER, `marketName` TEXT, `marketTemplateName` TEXT, `outcomeTemplateName` TEXT, `marketLabel` TEXT, `marketHash` TEXT, `stake` REAL NOT NULL, `homeScore` TEXT, `awayScore` TEXT, `isLive` INTEGER, `producerType` INTEGER, `banco` INTEGER NOT NULL, `marketVersion` TEXT, `frozen` INTEGER, `removed` INTEGER, `eventType` INTEGER, `homeCompetitorId` TEXT, `awayCompetitorId` TEXT, `away` TEXT, `home` TEXT, PRIMARY KEY(`eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under a fixed row id, and INSERT OR REPLACE keeps a single row
        // if this runs again. The value must equal the first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ed6008fc4c5f522d016f13908544d5f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for a destructive migration: the table is dropped first, then each registered
        // callback is told.
        db.execSQL("DROP TABLE IF EXISTS `bet_slip_table`");
        // Copied to a local so the null check and the loop use the same list reference.
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Passes first-time creation of the database on to each registered callback after the
        // tables exist.
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set before the callbacks run, so
        // a callback that queries or observes tables finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before migration steps run, so the steps don't fire
        // them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because this schema defines no FTS tables whose triggers would need to be
      // recreated.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of bet_slip_table with 49 columns, sized up front. Each entry
        // gives the name, SQL type, not-null flag, primary key position (0 when the column is not
        // in the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsBetSlipTable = new HashMap<String, TableInfo.Column>(49);
        // eventId is the only column with key position 1, which matches PRIMARY KEY(`eventId`) in
        // createAllTables.
        _columnsBetSlipTable.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("belongingEventName", new TableInfo.Column("belongingEventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("sportTypeId", new TableInfo.Column("sportTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("currentSeasonId", new TableInfo.Column("currentSeasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("seasonId", new TableInfo.Column("seasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("leagueName", new TableInfo.Column("leagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("live", new TableInfo.Column("live", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("mbn", new TableInfo.Column("mbn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("outcomeFreeze", new TableInfo.Column("outcomeFreeze", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketId", new TableInfo.Column("marketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("eventRefId", new TableInfo.Column("eventRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketRefId", new TableInfo.Column("marketRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("outcomeId", new TableInfo.Column("outcomeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Marked not-null here to match NOT NULL in the CREATE statement, as are stake and banco.
        // A nullability mismatch in the file fails validation.
        _columnsBetSlipTable.put("odd", new TableInfo.Column("odd", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("shortCode", new TableInfo.Column("shortCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("oddChangeType", new TableInfo.Column("oddChangeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("programCode", new TableInfo.Column("programCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("currentOdd", new TableInfo.Column("currentOdd", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("changeType", new TableInfo.Column("changeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("tournamentId", new TableInfo.Column("tournamentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketStatus", new TableInfo.Column("marketStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("outcomeName", new TableInfo.Column("outcomeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("outcomeRaw", new TableInfo.Column("outcomeRaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("outcomeStatus", new TableInfo.Column("outcomeStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketName", new TableInfo.Column("marketName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketTemplateName", new TableInfo.Column("marketTemplateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("outcomeTemplateName", new TableInfo.Column("outcomeTemplateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketLabel", new TableInfo.Column("marketLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketHash", new TableInfo.Column("marketHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("stake", new TableInfo.Column("stake", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("homeScore", new TableInfo.Column("homeScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("awayScore", new TableInfo.Column("awayScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("isLive", new TableInfo.Column("isLive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("producerType", new TableInfo.Column("producerType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("banco", new TableInfo.Column("banco", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("marketVersion", new TableInfo.Column("marketVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("frozen", new TableInfo.Column("frozen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("eventType", new TableInfo.Column("eventType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("homeCompetitorId", new TableInfo.Column("homeCompetitorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("awayCompetitorId", new TableInfo.Column("awayCompetitorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("away", new TableInfo.Column("away", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBetSlipTable.put("home", new TableInfo.Column("home", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBetSlipTable = new HashSet<TableInfo.ForeignKey>(0);
        // Both sets are empty because the table declares no foreign keys or indices.
        final HashSet<TableInfo.Index> _indicesBetSlipTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBetSlipTable = new TableInfo("bet_slip_table", _columnsBetSlipTable, _foreignKeysBetSlipTable, _indicesBetSlipTable);
        // Reads the table as it actually exists in the opened database so it can be compared with
        // the expected shape.
        final TableInfo _existingBetSlipTable = TableInfo.read(db, "bet_slip_table");
        if (!_infoBetSlipTable.equals(_existingBetSlipTable)) {
          // On a mismatch the result is invalid, and its message prints both table descriptions,
          // so drift such as a missing column or changed nullability can be compared side by side.
          return new RoomOpenHelper.ValidationResult(false, "bet_slip_table(com.zensazo.etopaz.data.local.entity.BetSlipItem).\n"
                  + " Expected:\n" + _infoBetSlipTable + "\n"
                  + " Found:\n" + _existingBetSlipTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ed6008fc4c5f522d016f13908544d5f", "c5d07271ae3e65823d96f18ff62d668a");
    // The helper is set up with the configured database name and the callback above, so opening
    // the file goes through creation or migration and then validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory chooses the actual SQLite implementation; this method only supplies
    // the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so the tracker observes
    // bet_slip_table directly and nothing else.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bet_slip_table");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed, because the steps below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so it commits as one unit. setTransactionSuccessful
      // marks it to be committed when endTransaction runs.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bet_slip_table`");
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction ends even if the delete throws, in which case it is
      // rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes the change back into the main database file before space is
      // reclaimed. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Reports the type converters the DAO needs, keyed by DAO class, so Room can check that they
    // were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BetSlipDao.class, BetSlipDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return (Set) _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a new empty list because this database declares no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BetSlipDao betSlipDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one. Later calls return the same
    // instance.
    if (_betSlipDao != null) {
      return _betSlipDao;
    } else {
      synchronized(this) {
        if(_betSlipDao == null) {
          _betSlipDao = new BetSlipDao_Impl(this);
        }
        return _betSlipDao;
      }
    }
  }
}
