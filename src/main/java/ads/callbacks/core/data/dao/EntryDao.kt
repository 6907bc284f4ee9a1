/*
 * Keeps bookmarks in one SQLite table and exposes each read and write as an RxJava Single or
 * Completable, which does its work only when subscribed, on the subscriber's scheduler. Both kinds
 * of bookmark save go through insert, which computes the next position inside the same statement.
 * Folders have no table of their own: loadAll derives them from the distinct non-empty folder
 * keys, and renaming one rewrites those keys.
 */
package ads.callbacks.core.data.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.browser.data.Entry
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The bookmark store: one row per URL with its title, folder key ("" for the root) and position.
 * A folder exists while it holds bookmarks. Each stored bookmark goes after the others.
 */
class EntryDao(context: Context) : SQLiteOpenHelper(context, "bookmarks.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // url is the primary key, so a second row with the same URL is a conflict that insert
        // settles by IGNORE or REPLACE.
        db.execSQL("CREATE TABLE bookmarks (url TEXT PRIMARY KEY, title TEXT NOT NULL, folder TEXT NOT NULL, position INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The position is MAX(position) + 1 over the whole table, and COALESCE gives 0 when the table
     * is empty; for example, positions 0, 1 and 4 give 5. Under REPLACE the maximum still counts
     * the old row, so re-saving a stored URL moves it to the end.
     */
    private fun insert(conflict: String, entry: Entry.EntryKey): Long = writableDatabase.compileStatement(
        "INSERT OR $conflict INTO bookmarks (url, title, folder, position) SELECT ?, ?, ?, COALESCE(MAX(position) + 1, 0) FROM bookmarks"
    ).use {
        it.bindAllArgsAsStrings(arrayOf(entry.url, entry.title, entry.folder.key))
        // executeInsert gives the new row id, or -1 when IGNORE skipped the row; addEntry turns
        // that -1 into false.
        it.executeInsert()
    }

    /** Stores a new bookmark; false when its URL is already stored. */
    fun addEntry(entry: Entry.EntryKey): Single<Boolean> = Single.fromCallable { insert("IGNORE", entry) != -1L }

    /** Stores the bookmark, replacing the one with its URL; gives the row id. */
    fun save(entry: Entry.EntryKey): Single<Long> = Single.fromCallable { insert("REPLACE", entry) }

    /** Renames a folder: its bookmarks move to the new name. */
    fun save(folderKey: String, newName: String): Completable = Completable.fromAction {
        // Only rows are updated: an unknown folderKey changes nothing, and renaming to an existing
        // folder merges the two.
        writableDatabase.execSQL("UPDATE bookmarks SET folder = ? WHERE folder = ?", arrayOf(newName, folderKey))
    }

    /**
     * Folders go too, since they exist only as keys on these rows.
     */
    fun clearAll(): Completable = Completable.fromAction { writableDatabase.delete("bookmarks", null, null) }

    /** The folders (by their first bookmark), then every bookmark, in position order. */
    fun loadAll(): Single<List<Entry>> = Single.fromCallable {
        val entries = ArrayList<Entry>()
        val db = readableDatabase
        // Root rows (folder '') are left out. For example, folder A at positions 3 and 7 and
        // folder B at 1 come out as B, then A.
        db.rawQuery("SELECT folder FROM bookmarks WHERE folder != '' GROUP BY folder ORDER BY MIN(position)", null).use {
            while (it.moveToNext()) entries.add(Entry.EntryPage(it.getString(0)))
        }
        // All folder pages come before any bookmark in the returned list, and the column indexes
        // below follow this SELECT's order.
        db.rawQuery("SELECT url, title, position, folder FROM bookmarks ORDER BY position", null).use {
            while (it.moveToNext()) {
                val folder = it.getString(3)
                // An empty key maps to the shared Entry.EntryPage.Default rather than to a new
                // page object.
                entries.add(Entry.EntryKey(it.getString(0), it.getString(1), it.getInt(2),
                    if (folder.isEmpty()) Entry.EntryPage.Default else Entry.EntryPage(folder)))
            }
        }
        entries
    }
}
