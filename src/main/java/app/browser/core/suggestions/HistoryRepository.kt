/*
 * SQLite-backed visit history in history.db. Each method wraps its work in an RxJava Completable
 * or Single, so nothing touches the database until subscription, and the work runs on the
 * subscribing thread.
 */
package app.browser.core.suggestions

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The history store: one row per URL with its latest title and visit time.
 */
class HistoryRepository(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, title TEXT NOT NULL, time INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Adds the URL, or gives its row the new title and visit time. */
    fun visitHistoryEntry(url: String, title: String): Completable = Completable.fromAction {
        // url is the primary key, so a revisit replaces the old row instead of adding one; the
        // visit time is the device clock in milliseconds.
        writableDatabase.execSQL("INSERT OR REPLACE INTO history (url, title, time) VALUES (?, ?, ?)",
            arrayOf<Any>(url, title, System.currentTimeMillis()))
    }

    fun remove(url: String): Completable = Completable.fromAction {
        writableDatabase.delete("history", "url = ?", arrayOf(url))
    }

    /** Every visited URL, most recent first. */
    fun loadEntries(): Single<List<HistoryEntry>> = Single.fromCallable {
        val entries = ArrayList<HistoryEntry>()
        // rowid DESC breaks ties between visits stamped in the same millisecond; use closes the
        // cursor even if reading throws.
        readableDatabase.rawQuery("SELECT url, title FROM history ORDER BY time DESC, rowid DESC", null).use {
            while (it.moveToNext()) entries.add(HistoryEntry(it.getString(0), it.getString(1)))
        }
        entries
    }
}
