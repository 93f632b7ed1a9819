package com.evrotec.mydiary.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The column names, types and nullability here must match the entity classes exactly, or
 * validateMigration rejects the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDatabase_Impl extends DiaryDatabase {
  private volatile DiaryDao _diaryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) must equal version 4 in @Database. The first hash string must equal the
    // identity_hash that createAllTables writes. On open they are compared to detect a changed
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With AUTOINCREMENT, ids of deleted rows are never reused, so "order by id DESC" keeps
        // newest-first order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diary_dateTime` TEXT, `diary_text` TEXT, `head_diary` TEXT, `favorite_diary` INTEGER NOT NULL, `update_date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_name` TEXT, `profile_info` TEXT, `image` BLOB)");
        // diary_id has no index or foreign key. Lookups by diary scan the whole table, and
        // deleting a diary leaves its photos.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_photos` (`photoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diary_id` INTEGER NOT NULL, `diary_photo` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_todo` (`todo_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todo_title` TEXT, `todo_date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_todoListModel` (`todo_list_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todo_id` INTEGER NOT NULL, `todo_post` TEXT, `todo_tick` INTEGER NOT NULL)");
        // room_master_table holds one row under key 42. INSERT OR REPLACE keeps it at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6e707eae108f3b0cc598829e67e83a8f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only entity tables are dropped. room_master_table survives, and createAllTables later
        // replaces its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `table_diary`");
        _db.execSQL("DROP TABLE IF EXISTS `table_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `table_photos`");
        _db.execSQL("DROP TABLE IF EXISTS `table_todo`");
        _db.execSQL("DROP TABLE IF EXISTS `table_todoListModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and callbacks run, so they can use the open database.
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
        // Column arguments are name, type, notNull, and primary-key position. The position is 1
        // for the single key column and 0 otherwise. Any difference from the on-disk table fails
        // the open.
        final HashMap<String, TableInfo.Column> _columnsTableDiary = new HashMap<String, TableInfo.Column>(6);
        _columnsTableDiary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableDiary.put("diary_dateTime", new TableInfo.Column("diary_dateTime", "TEXT", false, 0));
        _columnsTableDiary.put("diary_text", new TableInfo.Column("diary_text", "TEXT", false, 0));
        _columnsTableDiary.put("head_diary", new TableInfo.Column("head_diary", "TEXT", false, 0));
        _columnsTableDiary.put("favorite_diary", new TableInfo.Column("favorite_diary", "INTEGER", true, 0));
        _columnsTableDiary.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDiary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDiary = new TableInfo("table_diary", _columnsTableDiary, _foreignKeysTableDiary, _indicesTableDiary);
        final TableInfo _existingTableDiary = TableInfo.read(_db, "table_diary");
        // A mismatch throws and aborts opening rather than running against a wrongly shaped table.
        if (! _infoTableDiary.equals(_existingTableDiary)) {
          throw new IllegalStateException("Migration didn't properly handle table_diary(com.evrotec.mydiary.Model.Diary).\n"
                  + " Expected:\n" + _infoTableDiary + "\n"
                  + " Found:\n" + _existingTableDiary);
        }
        final HashMap<String, TableInfo.Column> _columnsTableProfile = new HashMap<String, TableInfo.Column>(4);
        _columnsTableProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableProfile.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0));
        _columnsTableProfile.put("profile_info", new TableInfo.Column("profile_info", "TEXT", false, 0));
        _columnsTableProfile.put("image", new TableInfo.Column("image", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableProfile = new TableInfo("table_profile", _columnsTableProfile, _foreignKeysTableProfile, _indicesTableProfile);
        final TableInfo _existingTableProfile = TableInfo.read(_db, "table_profile");
        if (! _infoTableProfile.equals(_existingTableProfile)) {
          throw new IllegalStateException("Migration didn't properly handle table_profile(com.evrotec.mydiary.Model.Profile).\n"
                  + " Expected:\n" + _infoTableProfile + "\n"
                  + " Found:\n" + _existingTableProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsTablePhotos = new HashMap<String, TableInfo.Column>(3);
        _columnsTablePhotos.put("photoid", new TableInfo.Column("photoid", "INTEGER", true, 1));
        _columnsTablePhotos.put("diary_id", new TableInfo.Column("diary_id", "INTEGER", true, 0));
        _columnsTablePhotos.put("diary_photo", new TableInfo.Column("diary_photo", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePhotos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePhotos = new TableInfo("table_photos", _columnsTablePhotos, _foreignKeysTablePhotos, _indicesTablePhotos);
        final TableInfo _existingTablePhotos = TableInfo.read(_db, "table_photos");
        if (! _infoTablePhotos.equals(_existingTablePhotos)) {
          throw new IllegalStateException("Migration didn't properly handle table_photos(com.evrotec.mydiary.Model.PhotosModel).\n"
                  + " Expected:\n" + _infoTablePhotos + "\n"
                  + " Found:\n" + _existingTablePhotos);
        }
        final HashMap<String, TableInfo.Column> _columnsTableTodo = new HashMap<String, TableInfo.Column>(3);
        _columnsTableTodo.put("todo_id", new TableInfo.Column("todo_id", "INTEGER", true, 1));
        _columnsTableTodo.put("todo_title", new TableInfo.Column("todo_title", "TEXT", false, 0));
        _columnsTableTodo.put("todo_date", new TableInfo.Column("todo_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTodo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTodo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTodo = new TableInfo("table_todo", _columnsTableTodo, _foreignKeysTableTodo, _indicesTableTodo);
        final TableInfo _existingTableTodo = TableInfo.read(_db, "table_todo");
        if (! _infoTableTodo.equals(_existingTableTodo)) {
          throw new IllegalStateException("Migration didn't properly handle table_todo(com.evrotec.mydiary.Model.TODOModel).\n"
                  + " Expected:\n" + _infoTableTodo + "\n"
                  + " Found:\n" + _existingTableTodo);
        }
        final HashMap<String, TableInfo.Column> _columnsTableTodoListModel = new HashMap<String, TableInfo.Column>(4);
        _columnsTableTodoListModel.put("todo_list_id", new TableInfo.Column("todo_list_id", "INTEGER", true, 1));
        _columnsTableTodoListModel.put("todo_id", new TableInfo.Column("todo_id", "INTEGER", true, 0));
        _columnsTableTodoListModel.put("todo_post", new TableInfo.Column("todo_post", "TEXT", false, 0));
        _columnsTableTodoListModel.put("todo_tick", new TableInfo.Column("todo_tick", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTodoListModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTodoListModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTodoListModel = new TableInfo("table_todoListModel", _columnsTableTodoListModel, _foreignKeysTableTodoListModel, _indicesTableTodoListModel);
        final TableInfo _existingTableTodoListModel = TableInfo.read(_db, "table_todoListModel");
        if (! _infoTableTodoListModel.equals(_existingTableTodoListModel)) {
          throw new IllegalStateException("Migration didn't properly handle table_todoListModel(com.evrotec.mydiary.Model.TODOListModel).\n"
                  + " Expected:\n" + _infoTableTodoListModel + "\n"
                  + " Found:\n" + _existingTableTodoListModel);
        }
      }
    }, "6e707eae108f3b0cc598829e67e83a8f", "eef12cf573aaa784d6e96dffb0399e73");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every entity table must be listed here, or changes to an unlisted table send no invalidation
    // notice.
    return new InvalidationTracker(this, "table_diary","table_profile","table_photos","table_todo","table_todoListModel");
  }

  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_diary`");
      _db.execSQL("DELETE FROM `table_profile`");
      _db.execSQL("DELETE FROM `table_photos`");
      _db.execSQL("DELETE FROM `table_todo`");
      _db.execSQL("DELETE FROM `table_todoListModel`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends before the checkpoint and VACUUM, because VACUUM fails inside a
      // transaction.
      super.endTransaction();
      // The checkpoint flushes the write-ahead log into the main file. The returned cursor is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If a caller still holds an outer transaction, VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DiaryDao diaryDao() {
    // The fast path reads the volatile field without locking. volatile makes a DAO built by
    // another thread visible fully constructed.
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        // The null check is repeated under the lock, so two threads racing here create only one
        // DAO.
        if(_diaryDao == null) {
          _diaryDao = new DiaryDao_Impl(this);
        }
        return _diaryDao;
      }
    }
  }
}
