/*
 * Implements SearchUrlDao with Room's helpers. Writes go through a prepared INSERT OR REPLACE
 * adapter inside a transaction. Deletes go through a shared statement that is acquired and
 * released around each use. Reads bind arguments to a pooled RoomSQLiteQuery and copy each cursor
 * row into a new SearchUrl by column name. The single-row read closes its cursor and releases its
 * query when done, while the paging factory keeps its bound query for every data source it
 * creates.
 */
package com.evvinex.android.db.Search;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchUrlDao_Impl implements SearchUrlDao {
    // The database that every statement here runs against and commits through.
    public final RoomDatabase __db;

    // Built once in the constructor and reused for every insert.
    public final EntityInsertionAdapter __insertionAdapterOfSearchUrl;

    // One statement reused across deleteAll calls, so each call must release it.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchUrlDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchUrl = new EntityInsertionAdapter<SearchUrl>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SearchUrl`(`ID`,`SearchText`,`Language`,`Page`,`PlacesAsJson`,`ETag`,`Expires`,`MaxAge`,`Total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchUrl value) {
                // Indexes follow the column list above: 1 ID, 2 SearchText, 3 Language, 4 Page, 5
                // PlacesAsJson, 6 ETag, 7 Expires, 8 MaxAge, 9 Total.
                stmt.bindLong(1, value.ID);
                // Null strings are bound as SQL NULL; SQLite treats NULLs in a unique index as
                // distinct, so such rows never replace one another.
                if (value.SearchText == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.SearchText);
                }
                if (value.Language == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.Language);
                }
                stmt.bindLong(4, value.Page);
                if (value.PlacesAsJson == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.PlacesAsJson);
                }
                stmt.bindLong(6, value.ETag);
                stmt.bindLong(7, value.Expires);
                stmt.bindLong(8, value.MaxAge);
                stmt.bindLong(9, value.Total);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SearchUrl";
                return _query;
            }
        };
    }

    @Override
    public void insertOrUpdate(SearchUrl searchUrl) {
        // Fails fast when called from within a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchUrl.insert(searchUrl);
            // Only reached when insert did not throw; without it, endTransaction rolls the write
            // back.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction in every case, and commits only if it was marked successful.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // freed even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, SearchUrl> getSearchUrlDataSourceFactory(String searchText, int page) {
        final String _sql = "SELECT * FROM SearchUrl WHERE SearchText=? AND page=?";
        // Two arguments: search text, then page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null text binds NULL, and SearchText = NULL is never true, so nothing matches.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, page);
        // Every data source this factory creates shares the one bound statement.
        return new DataSource.Factory<Integer, SearchUrl>() {
            @Override
            public LimitOffsetDataSource<SearchUrl> create() {
                // false runs each page query outside a transaction; the table name lets the source
                // be invalidated whenever SearchUrl changes.
                return new LimitOffsetDataSource<SearchUrl>(__db, _statement, false, "SearchUrl") {
                    @Override
                    public List<SearchUrl> convertRows(Cursor cursor) {
                        // Column indexes are looked up by name once per page; a missing column
                        // throws.
                        final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(cursor, "SearchText");
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "Language");
                        final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(cursor, "Page");
                        final int _cursorIndexOfPlacesAsJson = CursorUtil.getColumnIndexOrThrow(cursor, "PlacesAsJson");
                        final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(cursor, "ETag");
                        final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(cursor, "Expires");
                        final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(cursor, "MaxAge");
                        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "Total");
                        // Sized to the cursor's row count; each row becomes a new SearchUrl.
                        final List<SearchUrl> _result = new ArrayList<SearchUrl>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final SearchUrl _item;
                            _item = new SearchUrl();
                            // Each field is read from its looked-up index; text columns can come
                            // back null.
                            _item.ID = cursor.getInt(_cursorIndexOfID);
                            _item.SearchText = cursor.getString(_cursorIndexOfSearchText);
                            _item.Language = cursor.getString(_cursorIndexOfLanguage);
                            _item.Page = cursor.getInt(_cursorIndexOfPage);
                            _item.PlacesAsJson = cursor.getString(_cursorIndexOfPlacesAsJson);
                            _item.ETag = cursor.getLong(_cursorIndexOfETag);
                            _item.Expires = cursor.getLong(_cursorIndexOfExpires);
                            _item.MaxAge = cursor.getInt(_cursorIndexOfMaxAge);
                            _item.Total = cursor.getInt(_cursorIndexOfTotal);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public SearchUrl getSearchUrl(String queryTxt, String language, long page) {
        // page matches the Page column because SQLite column names ignore case.
        final String _sql = "SELECT * FROM SearchUrl WHERE SearchText=? AND Language=? AND page=?";
        // Three arguments: text, language, page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (queryTxt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, queryTxt);
        }
        _argIndex = 2;
        // A null language binds NULL, which matches no row, so the method returns null.
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, page);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchText");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "Page");
            final int _cursorIndexOfPlacesAsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "PlacesAsJson");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "ETag");
            final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "Expires");
            final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxAge");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
            final SearchUrl _result;
            // Only the first row is read; the unique index allows at most one anyway, and no row
            // gives null.
            if (_cursor.moveToFirst()) {
                _result = new SearchUrl();
                _result.ID = _cursor.getInt(_cursorIndexOfID);
                _result.SearchText = _cursor.getString(_cursorIndexOfSearchText);
                _result.Language = _cursor.getString(_cursorIndexOfLanguage);
                _result.Page = _cursor.getInt(_cursorIndexOfPage);
                _result.PlacesAsJson = _cursor.getString(_cursorIndexOfPlacesAsJson);
                _result.ETag = _cursor.getLong(_cursorIndexOfETag);
                _result.Expires = _cursor.getLong(_cursorIndexOfExpires);
                _result.MaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
                _result.Total = _cursor.getInt(_cursorIndexOfTotal);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs both on success and when a column lookup throws, and returns the pooled query
            // for reuse.
            _cursor.close();
            _statement.release();
        }
    }
}
