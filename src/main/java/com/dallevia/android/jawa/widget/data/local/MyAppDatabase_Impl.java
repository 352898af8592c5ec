/*
 * Supplies the concrete database: each DAO accessor builds its DAO on first use, bound to this
 * database, and caches it in a volatile field. The framework hooks build the SQLite open helper,
 * an invalidation tracker over six table names, a type-converter map whose lists are all empty,
 * and empty auto-migration spec and migration collections. Every DAO shares this object as its
 * database, so their queries and transactions go through the same open helper. createOpenHelper
 * needs a configuration with a non-null context; without one it throws before any helper is made.
 */
package com.dallevia.android.jawa.widget.data.local;

import android.content.Context;

import androidx.compose.runtime.Latch;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase_Impl$1;

import com.dallevia.android.jawa.widget.data.local.dao.AlarmDao_Impl;
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao;
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao_Impl;
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao;
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao_Impl;
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao;
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao_Impl;
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao;
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyAppDatabase_Impl extends MyAppDatabase {
    /**
     * Cached DAO instances stay null until the matching accessor first runs. They are volatile so
     * that a thread reading a non-null value without the lock sees the fully built object.
     */
    public volatile AlarmDao_Impl _alarmDao;
    public volatile BookmarkDao_Impl _bookmarkDao;
    public volatile DiaryDao_Impl _diaryDao;
    public volatile NoteDao_Impl _noteDao;
    public volatile TaskDao_Impl _taskDao;

    @Override
    public final AlarmDao_Impl alarmDao() {
        // The fast path skips locking once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from each building their own instance.
        if (_alarmDao != null) {
            return _alarmDao;
        } else {
            synchronized (this) {
                if (_alarmDao == null) {
                    _alarmDao = new AlarmDao_Impl(this);
                }
                return _alarmDao;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // the schema delegate is a shared generated class
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new WorkDatabase_Impl$1(this),
                "6a7f0db04f7d8f282e817789b02e823d", "db133908ec58792c8587714fb6cbb62a");
        // The context is checked only after the open callback has been built. A missing context
        // throws IllegalArgumentException before the factory is called.
        final Context _context = config.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The context, database name and open callback are passed in with a false flag, and the
        // configured factory turns the result into the helper returned to the caller.
        final Latch _sqliteConfig = new Latch(_context, config.name, _openCallback, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names are the tables whose changes notify observers; a table left out would not
        // invalidate observing queries such as the bookmark and diary flows. Both maps are empty,
        // so no shadow tables or views are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notes","tasks","diary","bookmarks","alarms","note_folders");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each key maps to an empty list, so none of these types declares a required type
        // converter.
        _typeConvertersMap.put(NoteDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(DiaryDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
        _typeConvertersMap.put(AlarmDao_Impl.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // The set is empty, so no auto-migration specs are required.
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations() {
        // Built from a zero-length array, so the returned list is empty and fixed-size.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final BookmarkDao bookmarkDao() {
        // This uses the same double-checked caching as alarmDao. The bookmark, diary, note and
        // task accessors each guard their own field but all lock on this object, so while one DAO
        // is being built the others wait.
        if (_bookmarkDao != null) {
            return _bookmarkDao;
        } else {
            synchronized (this) {
                if (_bookmarkDao == null) {
                    _bookmarkDao = new BookmarkDao_Impl(this);
                }
                return _bookmarkDao;
            }
        }
    }

    @Override
    public final DiaryDao diaryDao() {
        if (_diaryDao != null) {
            return _diaryDao;
        } else {
            synchronized (this) {
                if (_diaryDao == null) {
                    _diaryDao = new DiaryDao_Impl(this);
                }
                return _diaryDao;
            }
        }
    }

    @Override
    public final NoteDao noteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized (this) {
                if (_noteDao == null) {
                    _noteDao = new NoteDao_Impl(this);
                }
                return _noteDao;
            }
        }
    }

    @Override
    public final TaskDao taskDao() {
        if (_taskDao != null) {
            return _taskDao;
        } else {
            synchronized (this) {
                if (_taskDao == null) {
                    _taskDao = new TaskDao_Impl(this);
                }
                return _taskDao;
            }
        }
    }
}
