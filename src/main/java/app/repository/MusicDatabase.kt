/*
 * Defines music.db, opened by MusicRepository and FavoriteRepository through separate helpers.
 * onCreate runs only when the file is new, and both song tables carry the columns SONG_COLUMNS
 * names.
 */
package app.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's own database of playlists and favourites. */
class MusicDatabase(context: Context) : SQLiteOpenHelper(context, "music.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        val song = "_id INTEGER, title TEXT, artist TEXT, album TEXT, duration INTEGER, _data TEXT"
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)")
        db.execSQL("CREATE TABLE playlist_songs (playlist_id INTEGER, $song)")
        // The composite key lets one song be a favourite in several playlists, but only once in
        // each.
        db.execSQL("CREATE TABLE favorites (playlist_id INTEGER, $song, PRIMARY KEY (_id, playlist_id))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
