/*
 * Opens the app's SQLite database through the AppDataBase subclass and hands out its DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the single
 * TableDefinition table, then passes it to the configured open-helper factory. On open, the
 * delegate stores the connection, starts invalidation tracking and then runs any registered
 * callbacks. createInvalidationTracker watches only TableDefinition, and getDao builds one
 * ContactDao_Impl lazily and reuses it for every later call.
 */
package com.brarato.DB;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that the unlocked read in getDao sees a fully constructed instance written by
   * another thread.
   */
  private volatile ContactDao _contactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the hash passed here with the one stored in room_master_table and
    // refuses to open a mismatched schema, so this string and the one in createAllTables must stay
    // identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability must match the TableInfo built in validateMigration,
        // or validation fails; id_ is the only NOT NULL column and gets autoincrement values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableDefinition` (`Definition` TEXT, `Synonyms` TEXT, `POS` TEXT, `Example` TEXT, `LexId` TEXT, `Frequency` TEXT, `Gloss` TEXT, `Lemma` TEXT, `SynsetOffset` TEXT, `id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WordName` TEXT, `Translation` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row, so re-running creation
        // overwrites it rather than duplicating it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a7a2e77955420fdc129aeabad687bfc4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only the data table, so all stored words are lost.
        _db.execSQL("DROP TABLE IF EXISTS `TableDefinition`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check skips notification when no callback list is set; callbacks run in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before tracker setup and callbacks, so both see an open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema: twelve columns mirroring the CREATE statement; only id_ is not-null,
        // and it has primary-key position 1 while the others use 0.
        final HashMap<String, TableInfo.Column> _columnsTableDefinition = new HashMap<String, TableInfo.Column>(12);
        _columnsTableDefinition.put("Definition", new TableInfo.Column("Definition", "TEXT", false, 0));
        _columnsTableDefinition.put("Synonyms", new TableInfo.Column("Synonyms", "TEXT", false, 0));
        _columnsTableDefinition.put("POS", new TableInfo.Column("POS", "TEXT", false, 0));
        _columnsTableDefinition.put("Example", new TableInfo.Column("Example", "TEXT", false, 0));
        _columnsTableDefinition.put("LexId", new TableInfo.Column("LexId", "TEXT", false, 0));
        _columnsTableDefinition.put("Frequency", new TableInfo.Column("Frequency", "TEXT", false, 0));
        _columnsTableDefinition.put("Gloss", new TableInfo.Column("Gloss", "TEXT", false, 0));
        _columnsTableDefinition.put("Lemma", new TableInfo.Column("Lemma", "TEXT", false, 0));
        _columnsTableDefinition.put("SynsetOffset", new TableInfo.Column("SynsetOffset", "TEXT", false, 0));
        _columnsTableDefinition.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1));
        _columnsTableDefinition.put("WordName", new TableInfo.Column("WordName", "TEXT", false, 0));
        _columnsTableDefinition.put("Translation", new TableInfo.Column("Translation", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDefinition = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTableDefinition = new TableInfo("TableDefinition", _columnsTableDefinition, _foreignKeysTableDefinition);
        // Reads the schema actually on disk; a differing type, nullability or key, or an added or
        // missing column, makes equals false and aborts the open with both descriptions in the
        // message.
        final TableInfo _existingTableDefinition = TableInfo.read(_db, "TableDefinition");
        if (! _infoTableDefinition.equals(_existingTableDefinition)) {
          throw new IllegalStateException("Migration didn't properly handle TableDefinition(com.brarato.DB.TableDefinition).\n"
                  + " Expected:\n" + _infoTableDefinition + "\n"
                  + " Found:\n" + _existingTableDefinition);
        }
      }
    }, "a7a2e77955420fdc129aeabad687bfc4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only TableDefinition is observed, so a new table must also be listed here for change
    // notifications.
    return new InvalidationTracker(this, "TableDefinition");
  }

  @Override
  public ContactDao getDao() {
    // The fast path avoids locking once the DAO exists; the second check inside synchronized stops
    // two racing threads from each creating one.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }
}
