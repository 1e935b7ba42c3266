/*
 * Writes a playlist and one playlist_songs row per song tagged with its id, and reads both back in
 * creation order.
 */
package app.repository

import android.content.ContentValues
import android.content.Context
import app.models.Playlist
import app.models.Song

/** Playlists in the app's own database. */
class MusicRepository(context: Context) {
    private val database = MusicDatabase(context)

    fun createPlaylist(name: String, songs: List<Song>): Long {
        val db = database.writableDatabase
        // _id is INTEGER PRIMARY KEY, the rowid alias, so insert returns the new playlist's id.
        val id = db.insert("playlists", null, ContentValues().apply { put("name", name) })
        songs.forEach { db.insert("playlist_songs", null, it.toValues().apply { put("playlist_id", id) }) }
        return id
    }

    /**
     * Ordered by rowid, so songs 7 then 3 come back as 7, 3 (the order they were inserted), not
     * sorted by song id.
     */
    fun getSongs(id: Long) =
        database.readableDatabase.query("playlist_songs", SONG_COLUMNS, "playlist_id = ?", arrayOf(id.toString()), null, null, "rowid")
            .toList { it.toSong() }

    fun getPlaylists() =
        database.readableDatabase.query("playlists", arrayOf("_id", "name"), null, null, null, null, "_id")
            .toList { Playlist(it.getLong(0), it.getString(1)) }
}
