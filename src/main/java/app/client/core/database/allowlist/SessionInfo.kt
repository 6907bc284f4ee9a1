/*
 * Stores allowed hosts in a one-table SQLite database. Reads and writes are exposed as Rx types
 * that touch the database only when subscribed.
 */
package app.client.core.database.allowlist

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The stored allow list: one row per allowed page host. */
class SessionInfo(context: Context) : SQLiteOpenHelper(context, "allowlist.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // host is the primary key, so there is one row per host; inserting a stored host again
        // replaces its time.
        db.execSQL("CREATE TABLE allow_list (host TEXT PRIMARY KEY, time_created INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun allEntries(): Single<List<AllowListEntry>> = Single.fromCallable {
        readableDatabase.rawQuery("SELECT host, time_created FROM allow_list", null).use {
            val entries = ArrayList<AllowListEntry>()
            // use closes the cursor even if reading throws. Columns are read by position, in the
            // SELECT order.
            while (it.moveToNext()) entries.add(AllowListEntry(it.getString(0), it.getLong(1)))
            entries
        }
    }

    fun entryFor(host: String): Maybe<AllowListEntry> = Maybe.fromCallable {
        readableDatabase.rawQuery("SELECT time_created FROM allow_list WHERE host = ?", arrayOf(host)).use {
            // Returning null from the callable makes the Maybe complete empty when the host is not
            // stored.
            if (it.moveToFirst()) AllowListEntry(host, it.getLong(0)) else null
        }
    }

    fun insert(entry: AllowListEntry): Completable = Completable.fromAction {
        writableDatabase.execSQL("INSERT OR REPLACE INTO allow_list (host, time_created) VALUES (?, ?)", arrayOf<Any>(entry.host, entry.timeCreated))
    }

    fun delete(host: String): Completable = Completable.fromAction {
        // Deleting a host that is not stored changes nothing and completes normally.
        writableDatabase.delete("allow_list", "host = ?", arrayOf(host))
    }
}
