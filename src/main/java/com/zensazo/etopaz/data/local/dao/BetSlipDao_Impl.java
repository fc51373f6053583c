/*
 * Keeps the rows of the SQLite table bet_slip_table in step with BetSlipItem objects through Room.
 * The constructor builds seven reusable single-statement updates and deletes, plus an upsertion
 * adapter that pairs an INSERT with an UPDATE keyed on eventId. Each suspend method wraps its work
 * in a Callable and passes it to CoroutinesRoom.execute, which runs it off the caller's thread and
 * resumes the continuation with the result. Writes acquire a shared statement, bind their
 * arguments, run it inside a transaction and then release it. Reads turn each cursor row back into
 * a BetSlipItem with an optional embedded Teams, and getBetSlipItems returns a Flow that runs its
 * query again after any of the writes here changes the table.
 */
package com.zensazo.etopaz.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zensazo.etopaz.data.local.embedded.Teams;
import com.zensazo.etopaz.data.local.entity.BetSlipItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one RoomDatabase and one field per statement, all set once in the constructor and shared
 * by every call on this instance. Any statement taken with acquire must therefore be handed back
 * with release, or later callers compile a fresh one each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BetSlipDao_Impl implements BetSlipDao {
  // Database that compiles every statement and query below. It also supplies the beginTransaction
  // and endTransaction calls that the writes use, and the change tracking that drives the Flow
  // from getBetSlipItems.
  private final RoomDatabase __db;

  // Sets the stake column for one eventId. Through acquire and release, repeated calls reuse one
  // compiled statement whenever no other call is holding it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBetSlipItemAmount;

  // Sets the banco column for one eventId. The caller turns its boolean into 0 or 1 before
  // binding.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBetSlipItemBanco;

  // Deletes the rows for one eventId. Used by removeFromBetSlip.
  private final SharedSQLiteStatement __preparedStmtOfRemoveFromBetSlip;

  // Statement with no placeholders, so deleteAllBets binds nothing before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBets;

  // Writes outcomeFreeze and closed together for one eventId, in a single UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBetSlipItemOutcomeFreeze;

  // Updates closed on the whole table at once, since its query has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllBetsClosed;

  // Writes marketStatus for one eventId. Used by updateMarketStatusByEventId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMarketStatusByEventId;

  // Shared by both add methods. Each item is first inserted; if the insert hits a
  // unique-constraint conflict, the adapter runs the UPDATE instead, so adding an existing eventId
  // again replaces its row rather than failing.
  private final EntityUpsertionAdapter<BetSlipItem> __upsertionAdapterOfBetSlipItem;

  // Only creates the statement wrappers and adapters. Each createQuery below is called when its
  // wrapper is first acquired, not here, so building the DAO does not touch the database file.
  public BetSlipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Wrapper behind updateBetSlipItemAmount. Its query text is fixed, and only the bound values
    // change between calls.
    this.__preparedStmtOfUpdateBetSlipItemAmount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new stake and placeholder 2 the eventId. Every row with that
        // eventId changes, and if there is none the statement changes nothing and raises no error.
        final String _query = "UPDATE bet_slip_table SET stake = ? WHERE eventId = ?";
        return _query;
      }
    };
    // Wrapper behind updateBetSlipItemBanco. Same two-placeholder shape as the stake update.
    this.__preparedStmtOfUpdateBetSlipItemBanco = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The value for banco arrives already converted to the integer 1 or 0, since SQLite has no
        // separate boolean type.
        final String _query = "UPDATE bet_slip_table SET banco = ? WHERE eventId = ?";
        return _query;
      }
    };
    // Wrapper behind removeFromBetSlip.
    this.__preparedStmtOfRemoveFromBetSlip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removing an eventId that is not in the table leaves it unchanged and still completes
        // normally.
        final String _query = "DELETE FROM bet_slip_table WHERE eventId = ?";
        return _query;
      }
    };
    // Wrapper behind deleteAllBets.
    this.__preparedStmtOfDeleteAllBets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row on the slip is removed in one statement.
        final String _query = "DELETE FROM bet_slip_table";
        return _query;
      }
    };
    // Wrapper behind updateBetSlipItemOutcomeFreeze.
    this.__preparedStmtOfUpdateBetSlipItemOutcomeFreeze = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Three placeholders in order: outcomeFreeze, closed, eventId. The method below decides
        // what goes into the first two.
        final String _query = "UPDATE bet_slip_table SET outcomeFreeze = ?, closed = ? WHERE eventId = ?";
        return _query;
      }
    };
    // Wrapper behind updateAllBetsClosed.
    this.__preparedStmtOfUpdateAllBetsClosed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Applies the same closed value to every row, whatever its eventId.
        final String _query = "UPDATE bet_slip_table SET closed = ?";
        return _query;
      }
    };
    // Wrapper behind updateMarketStatusByEventId.
    this.__preparedStmtOfUpdateMarketStatusByEventId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the integer status and placeholder 2 the eventId whose rows receive it.
        final String _query = "UPDATE bet_slip_table SET marketStatus = ? WHERE eventId = ?";
        return _query;
      }
    };
    // Combines the insert adapter and the update adapter defined inline here. Both are bound to
    // the same database, so an upsert and its fallback update run on the same connection and
    // inside the caller's transaction.
    this.__upsertionAdapterOfBetSlipItem = new EntityUpsertionAdapter<BetSlipItem>(new EntityInsertionAdapter<BetSlipItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Lists all 49 columns in one fixed order, and bind must fill placeholder n with the value
        // for the n-th column. Adding or moving a column means changing this query, the UPDATE
        // query, both bind methods and the cursor reader in getBetSlipItems together.
        return "INSERT INTO `bet_slip_table` (`eventId`,`belongingEventName`,`sportTypeId`,`startedAt`,`currentSeasonId`,`seasonId`,`categoryName`,`categoryId`,`leagueName`,`countryCode`,`live`,`mbn`,`outcomeFreeze`,`closed`,`marketId`,`eventRefId`,`marketRefId`,`outcomeId`,`odd`,`status`,`shortCode`,`oddChangeType`,`programCode`,`currentOdd`,`changeType`,`tournamentId`,`marketStatus`,`outcomeName`,`outcomeRaw`,`outcomeStatus`,`marketName`,`marketTemplateName`,`outcomeTemplateName`,`marketLabel`,`marketHash`,`stake`,`homeScore`,`awayScore`,`isLive`,`producerType`,`banco`,`marketVersion`,`frozen`,`removed`,`eventType`,`homeCompetitorId`,`awayCompetitorId`,`away`,`home`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one BetSlipItem into the 49 placeholders. Nullable fields become SQL NULL. Boolean
      // fields go through a nullable Integer, so null stays NULL while true and false become 1 and
      // 0.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BetSlipItem entity) {
        // eventId is bound with no null check, so every item is expected to carry one. It is also
        // the key the UPDATE half of the upsert matches on.
        statement.bindString(1, entity.getEventId());
        if (entity.getBelongingEventName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBelongingEventName());
        }
        if (entity.getSportTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSportTypeId());
        }
        if (entity.getStartedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getStartedAt());
        }
        if (entity.getCurrentSeasonId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrentSeasonId());
        }
        if (entity.getSeasonId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSeasonId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategoryId());
        }
        if (entity.getLeagueName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLeagueName());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCountryCode());
        }
        // Example: getLive() returning true binds 1, false binds 0, and null binds NULL. Reading
        // back in getBetSlipItems restores the same three states.
        final Integer _tmp;
        if (entity.getLive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getLive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        // mbn is a nullable integer column, bound directly as a long when present.
        if (entity.getMbn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMbn());
        }
        final Integer _tmp_1;
        if (entity.getOutcomeFreeze() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getOutcomeFreeze() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getClosed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getClosed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getMarketId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMarketId());
        }
        if (entity.getEventRefId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEventRefId());
        }
        if (entity.getMarketRefId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMarketRefId());
        }
        if (entity.getOutcomeId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOutcomeId());
        }
        // odd is a primitive double, so this column always gets a value and is never NULL.
        statement.bindDouble(19, entity.getOdd());
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getStatus());
        }
        if (entity.getShortCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getShortCode());
        }
        if (entity.getOddChangeType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getOddChangeType());
        }
        if (entity.getProgramCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getProgramCode());
        }
        // currentOdd, unlike odd, is nullable, so a missing value is stored as NULL rather than as
        // a number.
        if (entity.getCurrentOdd() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getCurrentOdd());
        }
        if (entity.getChangeType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getChangeType());
        }
        if (entity.getTournamentId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTournamentId());
        }
        // This is the same marketStatus column that updateMarketStatusByEventId later overwrites
        // on its own.
        if (entity.getMarketStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getMarketStatus());
        }
        if (entity.getOutcomeName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getOutcomeName());
        }
        if (entity.getOutcomeRaw() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOutcomeRaw());
        }
        if (entity.getOutcomeStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getOutcomeStatus());
        }
        if (entity.getMarketName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getMarketName());
        }
        if (entity.getMarketTemplateName() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getMarketTemplateName());
        }
        if (entity.getOutcomeTemplateName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getOutcomeTemplateName());
        }
        if (entity.getMarketLabel() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getMarketLabel());
        }
        if (entity.getMarketHash() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getMarketHash());
        }
        // stake is also a primitive double and always has a value. updateBetSlipItemAmount
        // rewrites just this column afterwards.
        statement.bindDouble(36, entity.getStake());
        if (entity.getHomeScore() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getHomeScore());
        }
        if (entity.getAwayScore() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getAwayScore());
        }
        // The isLive column is filled from getBetIsLive; the accessor name and the column name
        // differ, and the same pairing is used when reading.
        final Integer _tmp_3;
        if (entity.getBetIsLive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getBetIsLive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_3);
        }
        if (entity.getProducerType() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getProducerType());
        }
        // banco is a primitive boolean, so unlike the other flags it always binds 0 or 1 and never
        // NULL.
        final int _tmp_4 = entity.getBanco() ? 1 : 0;
        statement.bindLong(41, _tmp_4);
        if (entity.getMarketVersion() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getMarketVersion());
        }
        final Integer _tmp_5;
        if (entity.getFrozen() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getFrozen() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getRemoved() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_6);
        }
        if (entity.getEventType() == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, entity.getEventType());
        }
        // Teams is embedded: its four fields are stored as plain columns of this same row, placed
        // at the end of the column list.
        final Teams _tmpTeams = entity.getTeams();
        if (_tmpTeams != null) {
          if (_tmpTeams.getHomeCompetitorId() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpTeams.getHomeCompetitorId());
          }
          if (_tmpTeams.getAwayCompetitorId() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpTeams.getAwayCompetitorId());
          }
          if (_tmpTeams.getAway() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpTeams.getAway());
          }
          if (_tmpTeams.getHome() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpTeams.getHome());
          }
        } else {
          // A null Teams writes NULL into all four of its columns. The reader turns that pattern
          // back into a null Teams, so the value round-trips.
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<BetSlipItem>(__db) {
      // Update half of the upsert, run only when the insert above conflicts on an existing key.
      @Override
      @NonNull
      public String createQuery() {
        // Sets all 49 columns, eventId included, on the row whose eventId equals placeholder 50.
        // Placeholders 1 to 49 follow the same order as the INSERT, which is why this bind repeats
        // the insert's steps.
        return "UPDATE `bet_slip_table` SET `eventId` = ?,`belongingEventName` = ?,`sportTypeId` = ?,`startedAt` = ?,`currentSeasonId` = ?,`seasonId` = ?,`categoryName` = ?,`categoryId` = ?,`leagueName` = ?,`countryCode` = ?,`live` = ?,`mbn` = ?,`outcomeFreeze` = ?,`closed` = ?,`marketId` = ?,`eventRefId` = ?,`marketRefId` = ?,`outcomeId` = ?,`odd` = ?,`status` = ?,`shortCode` = ?,`oddChangeType` = ?,`programCode` = ?,`currentOdd` = ?,`changeType` = ?,`tournamentId` = ?,`marketStatus` = ?,`outcomeName` = ?,`outcomeRaw` = ?,`outcomeStatus` = ?,`marketName` = ?,`marketTemplateName` = ?,`outcomeTemplateName` = ?,`marketLabel` = ?,`marketHash` = ?,`stake` = ?,`homeScore` = ?,`awayScore` = ?,`isLive` = ?,`producerType` = ?,`banco` = ?,`marketVersion` = ?,`frozen` = ?,`removed` = ?,`eventType` = ?,`homeCompetitorId` = ?,`awayCompetitorId` = ?,`away` = ?,`home` = ? WHERE `eventId` = ?";
      }

      // Binds the same 49 values with the same null and boolean rules as the insert bind, then
      // adds the key as the 50th value.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BetSlipItem entity) {
        statement.bindString(1, entity.getEventId());
        if (entity.getBelongingEventName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBelongingEventName());
        }
        if (entity.getSportTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSportTypeId());
        }
        if (entity.getStartedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getStartedAt());
        }
        if (entity.getCurrentSeasonId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrentSeasonId());
        }
        if (entity.getSeasonId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSeasonId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategoryId());
        }
        if (entity.getLeagueName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLeagueName());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCountryCode());
        }
        final Integer _tmp;
        if (entity.getLive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getLive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getMbn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMbn());
        }
        final Integer _tmp_1;
        if (entity.getOutcomeFreeze() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getOutcomeFreeze() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getClosed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getClosed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getMarketId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMarketId());
        }
        if (entity.getEventRefId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEventRefId());
        }
        if (entity.getMarketRefId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMarketRefId());
        }
        if (entity.getOutcomeId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOutcomeId());
        }
        statement.bindDouble(19, entity.getOdd());
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getStatus());
        }
        if (entity.getShortCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getShortCode());
        }
        if (entity.getOddChangeType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getOddChangeType());
        }
        if (entity.getProgramCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getProgramCode());
        }
        if (entity.getCurrentOdd() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getCurrentOdd());
        }
        if (entity.getChangeType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getChangeType());
        }
        if (entity.getTournamentId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTournamentId());
        }
        if (entity.getMarketStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getMarketStatus());
        }
        if (entity.getOutcomeName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getOutcomeName());
        }
        if (entity.getOutcomeRaw() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOutcomeRaw());
        }
        if (entity.getOutcomeStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getOutcomeStatus());
        }
        if (entity.getMarketName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getMarketName());
        }
        if (entity.getMarketTemplateName() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getMarketTemplateName());
        }
        if (entity.getOutcomeTemplateName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getOutcomeTemplateName());
        }
        if (entity.getMarketLabel() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getMarketLabel());
        }
        if (entity.getMarketHash() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getMarketHash());
        }
        statement.bindDouble(36, entity.getStake());
        if (entity.getHomeScore() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getHomeScore());
        }
        if (entity.getAwayScore() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getAwayScore());
        }
        final Integer _tmp_3;
        if (entity.getBetIsLive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getBetIsLive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_3);
        }
        if (entity.getProducerType() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getProducerType());
        }
        final int _tmp_4 = entity.getBanco() ? 1 : 0;
        statement.bindLong(41, _tmp_4);
        if (entity.getMarketVersion() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getMarketVersion());
        }
        final Integer _tmp_5;
        if (entity.getFrozen() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getFrozen() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getRemoved() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_6);
        }
        if (entity.getEventType() == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, entity.getEventType());
        }
        final Teams _tmpTeams = entity.getTeams();
        if (_tmpTeams != null) {
          if (_tmpTeams.getHomeCompetitorId() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpTeams.getHomeCompetitorId());
          }
          if (_tmpTeams.getAwayCompetitorId() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpTeams.getAwayCompetitorId());
          }
          if (_tmpTeams.getAway() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpTeams.getAway());
          }
          if (_tmpTeams.getHome() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpTeams.getHome());
          }
        } else {
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
        }
        // Placeholder 50 feeds the WHERE clause. Because it carries the same eventId as
        // placeholder 1, the key column is rewritten with its own value and the row keeps its
        // identity.
        statement.bindString(50, entity.getEventId());
      }
    });
  }

  // Suspends until every row with the given eventId has the new stake. The true flag tells
  // CoroutinesRoom to run the Callable on Room's transaction dispatcher, and the returned Object
  // is the coroutine result or a suspension marker.
  @Override
  public Object updateBetSlipItemAmount(final String eventId, final double stake,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a fresh one if another call is using
        // it. Either way it must reach the release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBetSlipItemAmount.acquire();
        // Argument indexes start at 1 and follow the placeholders in order: the stake goes to
        // placeholder 1 and the eventId to placeholder 2.
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, stake);
        _argIndex = 2;
        _stmt.bindString(_argIndex, eventId);
        // Values are bound before the transaction opens; only the execution runs inside it.
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so an eventId with no row leads to a normal
            // return with Unit.
            _stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped, and endTransaction then rolls
            // the change back instead of committing it.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs whether the update committed or threw, which keeps the shared statement free for
          // the next caller.
          __preparedStmtOfUpdateBetSlipItemAmount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same steps as updateBetSlipItemAmount, except that a boolean is stored in banco for every row
  // with the eventId.
  @Override
  public Object updateBetSlipItemBanco(final String eventId, final boolean banco,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBetSlipItemBanco.acquire();
        int _argIndex = 1;
        // Example: banco true binds 1, and false binds 0.
        final int _tmp = banco ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, eventId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBetSlipItemBanco.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row whose eventId matches, inside its own transaction. The caller is not told
  // how many rows were removed.
  @Override
  public Object removeFromBetSlip(final String eventId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromBetSlip.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the only argument, the eventId to delete.
        _stmt.bindString(_argIndex, eventId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveFromBetSlip.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties bet_slip_table in a transaction. Any active collector of getBetSlipItems then re-runs
  // its query and receives an empty list.
  @Override
  public Object deleteAllBets(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound, because the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBets.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllBets.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes outcomeFreeze and closed for every row with eventId in one statement and one
  // transaction, so the two columns never disagree between readers.
  @Override
  public Object updateBetSlipItemOutcomeFreeze(final String eventId, final boolean outcomeFreeze,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBetSlipItemOutcomeFreeze.acquire();
        int _argIndex = 1;
        // Placeholder 1 receives outcomeFreeze as 1 or 0.
        final int _tmp = outcomeFreeze ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // closed receives the same value as outcomeFreeze. Passing true sets both columns to 1,
        // and false sets both to 0.
        final int _tmp_1 = outcomeFreeze ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindString(_argIndex, eventId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBetSlipItemOutcomeFreeze.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes one closed value to the whole table. For example, false turns closed to 0 on every row,
  // including rows where it was NULL.
  @Override
  public Object updateAllBetsClosed(final boolean closed, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllBetsClosed.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0 before binding, matching how the insert stores closed.
        final int _tmp = closed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAllBetsClosed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets marketStatus for every row with the eventId. The int is bound as a long, so any int value
  // is stored unchanged.
  @Override
  public Object updateMarketStatusByEventId(final String eventId, final int status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMarketStatusByEventId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindString(_argIndex, eventId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMarketStatusByEventId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Upserts one item in its own transaction. If the eventId is already present, the adapter
  // updates that row rather than adding a second one.
  @Override
  public Object addToBetSlip(final BetSlipItem betSlipItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The upsert runs inside this explicit transaction, so its insert attempt and any fallback
        // update commit or roll back together.
        __db.beginTransaction();
        try {
          // Inserts the item, or on a unique-constraint conflict runs the UPDATE keyed on its
          // eventId.
          __upsertionAdapterOfBetSlipItem.upsert(betSlipItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a whole list in one transaction. If any item throws, nothing from the list is kept,
  // and an empty list commits a transaction that changes nothing.
  @Override
  public Object addToBetSlipList(final List<BetSlipItem> betSlipItems,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is inserted or updated in list order. If two items share an eventId, the
          // later one overwrites the earlier within the same commit.
          __upsertionAdapterOfBetSlipItem.upsert(betSlipItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow of every row. It emits a list when collected and again whenever a write here,
  // or any other change to bet_slip_table, invalidates the table.
  @Override
  public Flow<List<BetSlipItem>> getBetSlipItems() {
    final String _sql = "SELECT * FROM bet_slip_table";
    // The query takes no arguments, hence the count of 0. This one query object is reused by every
    // re-run of the Callable below and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each read runs outside a transaction. The string array names the table whose
    // changes make Room run the Callable again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bet_slip_table"}, new Callable<List<BetSlipItem>>() {
      @Override
      @NonNull
      public List<BetSlipItem> call() throws Exception {
        // Each emission opens a new cursor and closes it in the finally, even when mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not per row. A column missing
          // from the table throws here instead of returning misplaced values.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfBelongingEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingEventName");
          final int _cursorIndexOfSportTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTypeId");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfCurrentSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSeasonId");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
          final int _cursorIndexOfMbn = CursorUtil.getColumnIndexOrThrow(_cursor, "mbn");
          final int _cursorIndexOfOutcomeFreeze = CursorUtil.getColumnIndexOrThrow(_cursor, "outcomeFreeze");
          final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
          final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
          final int _cursorIndexOfEventRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventRefId");
          final int _cursorIndexOfMarketRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketRefId");
          final int _cursorIndexOfOutcomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "outcomeId");
          final int _cursorIndexOfOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "odd");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfOddChangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "oddChangeType");
          final int _cursorIndexOfProgramCode = CursorUtil.getColumnIndexOrThrow(_cursor, "programCode");
          final int _cursorIndexOfCurrentOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOdd");
          final int _cursorIndexOfChangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "changeType");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfMarketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "marketStatus");
          final int _cursorIndexOfOutcomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "outcomeName");
          final int _cursorIndexOfOutcomeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "outcomeRaw");
          final int _cursorIndexOfOutcomeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "outcomeStatus");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketName");
          final int _cursorIndexOfMarketTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTemplateName");
          final int _cursorIndexOfOutcomeTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "outcomeTemplateName");
          final int _cursorIndexOfMarketLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "marketLabel");
          final int _cursorIndexOfMarketHash = CursorUtil.getColumnIndexOrThrow(_cursor, "marketHash");
          final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScore");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayScore");
          // The isLive column supplies the field that BetSlipItem exposes through getBetIsLive,
          // mirroring how it is written.
          final int _cursorIndexOfBetIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfProducerType = CursorUtil.getColumnIndexOrThrow(_cursor, "producerType");
          final int _cursorIndexOfBanco = CursorUtil.getColumnIndexOrThrow(_cursor, "banco");
          final int _cursorIndexOfMarketVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "marketVersion");
          final int _cursorIndexOfFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "frozen");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfHomeCompetitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCompetitorId");
          final int _cursorIndexOfAwayCompetitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayCompetitorId");
          final int _cursorIndexOfAway = CursorUtil.getColumnIndexOrThrow(_cursor, "away");
          final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
          // getCount sizes the list up front. An empty table yields an empty list, never null.
          final List<BetSlipItem> _result = new ArrayList<BetSlipItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BetSlipItem _item;
            final String _tmpEventId;
            // eventId is read with no null check, matching the insert, which always binds a string
            // for it.
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpBelongingEventName;
            if (_cursor.isNull(_cursorIndexOfBelongingEventName)) {
              _tmpBelongingEventName = null;
            } else {
              _tmpBelongingEventName = _cursor.getString(_cursorIndexOfBelongingEventName);
            }
            final String _tmpSportTypeId;
            if (_cursor.isNull(_cursorIndexOfSportTypeId)) {
              _tmpSportTypeId = null;
            } else {
              _tmpSportTypeId = _cursor.getString(_cursorIndexOfSportTypeId);
            }
            final Integer _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getInt(_cursorIndexOfStartedAt);
            }
            final String _tmpCurrentSeasonId;
            if (_cursor.isNull(_cursorIndexOfCurrentSeasonId)) {
              _tmpCurrentSeasonId = null;
            } else {
              _tmpCurrentSeasonId = _cursor.getString(_cursorIndexOfCurrentSeasonId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpLeagueName;
            if (_cursor.isNull(_cursorIndexOfLeagueName)) {
              _tmpLeagueName = null;
            } else {
              _tmpLeagueName = _cursor.getString(_cursorIndexOfLeagueName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            // Booleans come back in two steps: NULL becomes null, and any stored integer other
            // than 0 becomes true. For example, 1 reads as true and 0 as false.
            final Boolean _tmpLive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLive);
            }
            if (_tmp == null) {
              _tmpLive = null;
            } else {
              _tmpLive = _tmp != 0;
            }
            final Integer _tmpMbn;
            if (_cursor.isNull(_cursorIndexOfMbn)) {
              _tmpMbn = null;
            } else {
              _tmpMbn = _cursor.getInt(_cursorIndexOfMbn);
            }
            final Boolean _tmpOutcomeFreeze;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOutcomeFreeze)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOutcomeFreeze);
            }
            if (_tmp_1 == null) {
              _tmpOutcomeFreeze = null;
            } else {
              _tmpOutcomeFreeze = _tmp_1 != 0;
            }
            final Boolean _tmpClosed;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClosed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfClosed);
            }
            if (_tmp_2 == null) {
              _tmpClosed = null;
            } else {
              _tmpClosed = _tmp_2 != 0;
            }
            final String _tmpMarketId;
            if (_cursor.isNull(_cursorIndexOfMarketId)) {
              _tmpMarketId = null;
            } else {
              _tmpMarketId = _cursor.getString(_cursorIndexOfMarketId);
            }
            final String _tmpEventRefId;
            if (_cursor.isNull(_cursorIndexOfEventRefId)) {
              _tmpEventRefId = null;
            } else {
              _tmpEventRefId = _cursor.getString(_cursorIndexOfEventRefId);
            }
            final String _tmpMarketRefId;
            if (_cursor.isNull(_cursorIndexOfMarketRefId)) {
              _tmpMarketRefId = null;
            } else {
              _tmpMarketRefId = _cursor.getString(_cursorIndexOfMarketRefId);
            }
            final String _tmpOutcomeId;
            if (_cursor.isNull(_cursorIndexOfOutcomeId)) {
              _tmpOutcomeId = null;
            } else {
              _tmpOutcomeId = _cursor.getString(_cursorIndexOfOutcomeId);
            }
            // odd is read with no null check, since the writes always bind a double for it.
            final double _tmpOdd;
            _tmpOdd = _cursor.getDouble(_cursorIndexOfOdd);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getInt(_cursorIndexOfShortCode);
            }
            final Integer _tmpOddChangeType;
            if (_cursor.isNull(_cursorIndexOfOddChangeType)) {
              _tmpOddChangeType = null;
            } else {
              _tmpOddChangeType = _cursor.getInt(_cursorIndexOfOddChangeType);
            }
            final String _tmpProgramCode;
            if (_cursor.isNull(_cursorIndexOfProgramCode)) {
              _tmpProgramCode = null;
            } else {
              _tmpProgramCode = _cursor.getString(_cursorIndexOfProgramCode);
            }
            // currentOdd keeps NULL as a null Double, unlike odd and stake.
            final Double _tmpCurrentOdd;
            if (_cursor.isNull(_cursorIndexOfCurrentOdd)) {
              _tmpCurrentOdd = null;
            } else {
              _tmpCurrentOdd = _cursor.getDouble(_cursorIndexOfCurrentOdd);
            }
            final String _tmpChangeType;
            if (_cursor.isNull(_cursorIndexOfChangeType)) {
              _tmpChangeType = null;
            } else {
              _tmpChangeType = _cursor.getString(_cursorIndexOfChangeType);
            }
            final String _tmpTournamentId;
            if (_cursor.isNull(_cursorIndexOfTournamentId)) {
              _tmpTournamentId = null;
            } else {
              _tmpTournamentId = _cursor.getString(_cursorIndexOfTournamentId);
            }
            // marketStatus reads back as a nullable Integer, so a row written with no status keeps
            // that state.
            final Integer _tmpMarketStatus;
            if (_cursor.isNull(_cursorIndexOfMarketStatus)) {
              _tmpMarketStatus = null;
            } else {
              _tmpMarketStatus = _cursor.getInt(_cursorIndexOfMarketStatus);
            }
            final String _tmpOutcomeName;
            if (_cursor.isNull(_cursorIndexOfOutcomeName)) {
              _tmpOutcomeName = null;
            } else {
              _tmpOutcomeName = _cursor.getString(_cursorIndexOfOutcomeName);
            }
            final String _tmpOutcomeRaw;
            if (_cursor.isNull(_cursorIndexOfOutcomeRaw)) {
              _tmpOutcomeRaw = null;
            } else {
              _tmpOutcomeRaw = _cursor.getString(_cursorIndexOfOutcomeRaw);
            }
            final Integer _tmpOutcomeStatus;
            if (_cursor.isNull(_cursorIndexOfOutcomeStatus)) {
              _tmpOutcomeStatus = null;
            } else {
              _tmpOutcomeStatus = _cursor.getInt(_cursorIndexOfOutcomeStatus);
            }
            final String _tmpMarketName;
            if (_cursor.isNull(_cursorIndexOfMarketName)) {
              _tmpMarketName = null;
            } else {
              _tmpMarketName = _cursor.getString(_cursorIndexOfMarketName);
            }
            final String _tmpMarketTemplateName;
            if (_cursor.isNull(_cursorIndexOfMarketTemplateName)) {
              _tmpMarketTemplateName = null;
            } else {
              _tmpMarketTemplateName = _cursor.getString(_cursorIndexOfMarketTemplateName);
            }
            final String _tmpOutcomeTemplateName;
            if (_cursor.isNull(_cursorIndexOfOutcomeTemplateName)) {
              _tmpOutcomeTemplateName = null;
            } else {
              _tmpOutcomeTemplateName = _cursor.getString(_cursorIndexOfOutcomeTemplateName);
            }
            final String _tmpMarketLabel;
            if (_cursor.isNull(_cursorIndexOfMarketLabel)) {
              _tmpMarketLabel = null;
            } else {
              _tmpMarketLabel = _cursor.getString(_cursorIndexOfMarketLabel);
            }
            final String _tmpMarketHash;
            if (_cursor.isNull(_cursorIndexOfMarketHash)) {
              _tmpMarketHash = null;
            } else {
              _tmpMarketHash = _cursor.getString(_cursorIndexOfMarketHash);
            }
            final double _tmpStake;
            // stake is read straight as a double, matching the primitive field that is always
            // written.
            _tmpStake = _cursor.getDouble(_cursorIndexOfStake);
            final String _tmpHomeScore;
            if (_cursor.isNull(_cursorIndexOfHomeScore)) {
              _tmpHomeScore = null;
            } else {
              _tmpHomeScore = _cursor.getString(_cursorIndexOfHomeScore);
            }
            final String _tmpAwayScore;
            if (_cursor.isNull(_cursorIndexOfAwayScore)) {
              _tmpAwayScore = null;
            } else {
              _tmpAwayScore = _cursor.getString(_cursorIndexOfAwayScore);
            }
            final Boolean _tmpBetIsLive;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBetIsLive)) {
              // isLive uses the same NULL-or-non-zero rule as the other nullable flags.
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfBetIsLive);
            }
            if (_tmp_3 == null) {
              _tmpBetIsLive = null;
            } else {
              _tmpBetIsLive = _tmp_3 != 0;
            }
            final Integer _tmpProducerType;
            if (_cursor.isNull(_cursorIndexOfProducerType)) {
              _tmpProducerType = null;
            } else {
              _tmpProducerType = _cursor.getInt(_cursorIndexOfProducerType);
            }
            final boolean _tmpBanco;
            final int _tmp_4;
            // banco is read without a null check. 0 gives false and any other value gives true.
            _tmp_4 = _cursor.getInt(_cursorIndexOfBanco);
            _tmpBanco = _tmp_4 != 0;
            final String _tmpMarketVersion;
            if (_cursor.isNull(_cursorIndexOfMarketVersion)) {
              _tmpMarketVersion = null;
            } else {
              _tmpMarketVersion = _cursor.getString(_cursorIndexOfMarketVersion);
            }
            final Boolean _tmpFrozen;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFrozen)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfFrozen);
            }
            if (_tmp_5 == null) {
              _tmpFrozen = null;
            } else {
              _tmpFrozen = _tmp_5 != 0;
            }
            final Boolean _tmpRemoved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_6 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_6 != 0;
            }
            final Integer _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            }
            // Teams is rebuilt only if at least one of its four columns is not NULL. For example,
            // with only home set you get a Teams whose other three fields are null, while four
            // NULLs give a null Teams.
            final Teams _tmpTeams;
            // The negated AND is true as soon as any single column holds a value, so only an
            // all-NULL set skips building Teams.
            if (!(_cursor.isNull(_cursorIndexOfHomeCompetitorId) && _cursor.isNull(_cursorIndexOfAwayCompetitorId) && _cursor.isNull(_cursorIndexOfAway) && _cursor.isNull(_cursorIndexOfHome))) {
              final String _tmpHomeCompetitorId;
              if (_cursor.isNull(_cursorIndexOfHomeCompetitorId)) {
                _tmpHomeCompetitorId = null;
              } else {
                _tmpHomeCompetitorId = _cursor.getString(_cursorIndexOfHomeCompetitorId);
              }
              final String _tmpAwayCompetitorId;
              if (_cursor.isNull(_cursorIndexOfAwayCompetitorId)) {
                _tmpAwayCompetitorId = null;
              } else {
                _tmpAwayCompetitorId = _cursor.getString(_cursorIndexOfAwayCompetitorId);
              }
              final String _tmpAway;
              if (_cursor.isNull(_cursorIndexOfAway)) {
                _tmpAway = null;
              } else {
                _tmpAway = _cursor.getString(_cursorIndexOfAway);
              }
              final String _tmpHome;
              if (_cursor.isNull(_cursorIndexOfHome)) {
                _tmpHome = null;
              } else {
                _tmpHome = _cursor.getString(_cursorIndexOfHome);
              }
              // Argument order is home competitor id, away competitor id, away, home. Away comes
              // before home here, so keep this order when editing.
              _tmpTeams = new Teams(_tmpHomeCompetitorId,_tmpAwayCompetitorId,_tmpAway,_tmpHome);
            } else {
              _tmpTeams = null;
            }
            // Arguments follow the BetSlipItem constructor order, not the column order. Teams
            // comes seventh, right after seasonId, and the boolean and integer values go in as the
            // converted values built above.
            _item = new BetSlipItem(_tmpEventId,_tmpBelongingEventName,_tmpSportTypeId,_tmpStartedAt,_tmpCurrentSeasonId,_tmpSeasonId,_tmpTeams,_tmpCategoryName,_tmpCategoryId,_tmpLeagueName,_tmpCountryCode,_tmpLive,_tmpMbn,_tmpOutcomeFreeze,_tmpClosed,_tmpMarketId,_tmpEventRefId,_tmpMarketRefId,_tmpOutcomeId,_tmpOdd,_tmpStatus,_tmpShortCode,_tmpOddChangeType,_tmpProgramCode,_tmpCurrentOdd,_tmpChangeType,_tmpTournamentId,_tmpMarketStatus,_tmpOutcomeName,_tmpOutcomeRaw,_tmpOutcomeStatus,_tmpMarketName,_tmpMarketTemplateName,_tmpOutcomeTemplateName,_tmpMarketLabel,_tmpMarketHash,_tmpStake,_tmpHomeScore,_tmpAwayScore,_tmpBetIsLive,_tmpProducerType,_tmpBanco,_tmpMarketVersion,_tmpFrozen,_tmpRemoved,_tmpEventType);
            _result.add(_item);
          }
          // This list is what the Flow emits for the current state of the table.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query object to Room only when this Callable is garbage-collected. It
      // cannot be released after one run, because every emission of the Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows in bet_slip_table and returns the total as an Integer. The cancellation signal
  // lets a cancelled coroutine interrupt the running query.
  @Override
  public Object getBetSlipItemsCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM bet_slip_table";
    // A fresh query object is taken for each call, and the finally below releases it after its
    // single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the count runs outside a transaction, like the Flow read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The signal argument is null, so the cursor itself is not tied to the cancellation signal
        // created above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row, even for an empty table, where the value is 0. The else
          // branch returns 0 if the cursor has no row.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, this one runs once, so it is released right after its cursor
          // closes, even on failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converter classes are used; the Boolean and Teams
  // mappings are written out inline in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
