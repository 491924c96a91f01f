/*
 * Implements ContactDao on top of the RoomDatabase passed in. Inserts go through an insertion
 * adapter, and the two delete operations reuse shared prepared statements. Reads map each cursor
 * row onto a new TableDefinition. Every write runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached before endTransaction. Every read releases its cursor and
 * query in a finally block. Synonyms and Example are stored as single TEXT columns: they pass
 * through ConverterClass.fromArrayLisr when written and ConverterClass.fromString when read.
 */
package com.brarato.DB;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds each entity into it per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTableDefinition;

  /**
   * Shared statements are reused across calls; each acquire must be paired with a release, or the
   * statement is not returned for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableDefinition = new EntityInsertionAdapter<TableDefinition>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id_ of 0 into NULL, so SQLite assigns the next autoincrement key; an id_
        // of 7 is inserted as 7. OR ABORT makes an insert with an existing id_ throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `TableDefinition`(`Definition`,`Synonyms`,`POS`,`Example`,`LexId`,`Frequency`,`Gloss`,`Lemma`,`SynsetOffset`,`id_`,`WordName`,`Translation`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableDefinition value) {
        if (value.getDefinition() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDefinition());
        }
        final String _tmp;
        // The converter output is bound as-is; if it returns null, the column stores NULL.
        _tmp = ConverterClass.fromArrayLisr(value.getSynonyms());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPOS() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPOS());
        }
        final String _tmp_1;
        _tmp_1 = ConverterClass.fromArrayLisr(value.getExample());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getLexId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLexId());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrequency());
        }
        if (value.getGloss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGloss());
        }
        if (value.getLemma() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLemma());
        }
        if (value.getSynsetOffset() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSynsetOffset());
        }
        // id_ is read directly with no null branch; the value 0 becomes NULL through nullif in the
        // query.
        stmt.bindLong(10, value.id_);
        if (value.getWordName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWordName());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTranslation());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this lowercase name matches the
        // TableDefinition table.
        final String _query = "DELETE FROM tabledefinition";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With one placeholder, IN (?) behaves as equality on WordName; binding NULL deletes
        // nothing, because a comparison with NULL is never true.
        final String _query = "DELETE FROM tabledefinition where WordName In (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TableDefinition> contacts) {
    // All rows share one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row in the call. An empty list commits without changes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableDefinition.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is released in finally, after endTransaction, so it returns to the shared slot
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final String word) {
    // Same acquire, transaction and release order as nukeTable; only the word binding differs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (word == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, word);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<TableDefinition> getAllWords() {
    // With no ORDER BY, rows come back in whatever order SQLite returns them.
    final String _sql = "Select * from tabledefinition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once, before the loop; getColumnIndexOrThrow throws if a
      // column is absent from the result.
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("Definition");
      final int _cursorIndexOfSynonyms = _cursor.getColumnIndexOrThrow("Synonyms");
      final int _cursorIndexOfPOS = _cursor.getColumnIndexOrThrow("POS");
      final int _cursorIndexOfExample = _cursor.getColumnIndexOrThrow("Example");
      final int _cursorIndexOfLexId = _cursor.getColumnIndexOrThrow("LexId");
      final int _cursorIndexOfFrequency = _cursor.getColumnIndexOrThrow("Frequency");
      final int _cursorIndexOfGloss = _cursor.getColumnIndexOrThrow("Gloss");
      final int _cursorIndexOfLemma = _cursor.getColumnIndexOrThrow("Lemma");
      final int _cursorIndexOfSynsetOffset = _cursor.getColumnIndexOrThrow("SynsetOffset");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfWordName = _cursor.getColumnIndexOrThrow("WordName");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("Translation");
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<TableDefinition> _result = new ArrayList<TableDefinition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableDefinition _item;
        _item = new TableDefinition();
        final String _tmpDefinition;
        _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        _item.setDefinition(_tmpDefinition);
        final String[] _tmpSynonyms;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSynonyms);
        // The raw TEXT value, which may be null, is handed to the converter to rebuild the array.
        _tmpSynonyms = ConverterClass.fromString(_tmp);
        _item.setSynonyms(_tmpSynonyms);
        final String _tmpPOS;
        _tmpPOS = _cursor.getString(_cursorIndexOfPOS);
        _item.setPOS(_tmpPOS);
        final String[] _tmpExample;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExample);
        _tmpExample = ConverterClass.fromString(_tmp_1);
        _item.setExample(_tmpExample);
        final String _tmpLexId;
        _tmpLexId = _cursor.getString(_cursorIndexOfLexId);
        _item.setLexId(_tmpLexId);
        final String _tmpFrequency;
        _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        _item.setFrequency(_tmpFrequency);
        final String _tmpGloss;
        _tmpGloss = _cursor.getString(_cursorIndexOfGloss);
        _item.setGloss(_tmpGloss);
        final String _tmpLemma;
        _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
        _item.setLemma(_tmpLemma);
        final String _tmpSynsetOffset;
        _tmpSynsetOffset = _cursor.getString(_cursorIndexOfSynsetOffset);
        _item.setSynsetOffset(_tmpSynsetOffset);
        final int _tmpId;
        // id_ is NOT NULL in the schema, so getInt always reads a real key here.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id_ = _tmpId;
        final String _tmpWordName;
        _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
        _item.setWordName(_tmpWordName);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        _item.setTranslation(_tmpTranslation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableDefinition> getDistinct() {
    // Only WordName is selected, so every other field stays at its TableDefinition default. SQL
    // DISTINCT treats NULLs as equal, so rows with a null WordName collapse into a single item.
    final String _sql = "SELECT DISTINCT WordName FROM tabledefinition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWordName = _cursor.getColumnIndexOrThrow("WordName");
      // One item per distinct name; an empty table gives an empty list.
      final List<TableDefinition> _result = new ArrayList<TableDefinition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableDefinition _item;
        _item = new TableDefinition();
        final String _tmpWordName;
        _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
        _item.setWordName(_tmpWordName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableDefinition> loadAllByIds(final String WordName) {
    // Filters on WordName with a single value; it returns every row sharing that name, for example
    // all senses stored for one word.
    final String _sql = "SELECT * FROM tabledefinition WHERE WordName IN (?)";
    // Reserves one argument slot, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL matches no rows, so a null argument returns an empty list.
    if (WordName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, WordName);
    }
    // The query runs only after binding, so the cursor reflects the bound word.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("Definition");
      final int _cursorIndexOfSynonyms = _cursor.getColumnIndexOrThrow("Synonyms");
      final int _cursorIndexOfPOS = _cursor.getColumnIndexOrThrow("POS");
      final int _cursorIndexOfExample = _cursor.getColumnIndexOrThrow("Example");
      final int _cursorIndexOfLexId = _cursor.getColumnIndexOrThrow("LexId");
      final int _cursorIndexOfFrequency = _cursor.getColumnIndexOrThrow("Frequency");
      final int _cursorIndexOfGloss = _cursor.getColumnIndexOrThrow("Gloss");
      final int _cursorIndexOfLemma = _cursor.getColumnIndexOrThrow("Lemma");
      final int _cursorIndexOfSynsetOffset = _cursor.getColumnIndexOrThrow("SynsetOffset");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfWordName = _cursor.getColumnIndexOrThrow("WordName");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("Translation");
      final List<TableDefinition> _result = new ArrayList<TableDefinition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableDefinition _item;
        _item = new TableDefinition();
        final String _tmpDefinition;
        _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        _item.setDefinition(_tmpDefinition);
        final String[] _tmpSynonyms;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSynonyms);
        _tmpSynonyms = ConverterClass.fromString(_tmp);
        _item.setSynonyms(_tmpSynonyms);
        final String _tmpPOS;
        _tmpPOS = _cursor.getString(_cursorIndexOfPOS);
        _item.setPOS(_tmpPOS);
        final String[] _tmpExample;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExample);
        _tmpExample = ConverterClass.fromString(_tmp_1);
        _item.setExample(_tmpExample);
        final String _tmpLexId;
        _tmpLexId = _cursor.getString(_cursorIndexOfLexId);
        _item.setLexId(_tmpLexId);
        final String _tmpFrequency;
        _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        _item.setFrequency(_tmpFrequency);
        final String _tmpGloss;
        _tmpGloss = _cursor.getString(_cursorIndexOfGloss);
        _item.setGloss(_tmpGloss);
        final String _tmpLemma;
        _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
        _item.setLemma(_tmpLemma);
        final String _tmpSynsetOffset;
        _tmpSynsetOffset = _cursor.getString(_cursorIndexOfSynsetOffset);
        _item.setSynsetOffset(_tmpSynsetOffset);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id_ = _tmpId;
        final String _tmpWordName;
        _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
        _item.setWordName(_tmpWordName);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        _item.setTranslation(_tmpTranslation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released for reuse by later calls.
      _cursor.close();
      _statement.release();
    }
  }
}
