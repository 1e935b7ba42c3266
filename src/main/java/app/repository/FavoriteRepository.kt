/*
 * Keeps favourite songs in music.db's favorites table, one row per song and playlist, written by
 * toValues and read back by toSong in insertion order.
 */
package app.repository

import android.database.DatabaseUtils
import android.content.Context
import app.models.Favorite

/** Favourite songs, each within a playlist, in the app's own database. */
class FavoriteRepository(context: Context) {
    private val database = MusicDatabase(context)

    fun add(favorite: Favorite): Int {
        val values = favorite.song.toValues().apply { put("playlist_id", favorite.playlistId) }
        // insert gives -1 when the row can't be written, such as a song added twice to one
        // playlist against the (_id, playlist_id) key; add then returns 0.
        return if (database.writableDatabase.insert("favorites", null, values) == -1L) 0 else 1
    }

    fun remove(ids: LongArray) = ids.sumOf { database.writableDatabase.delete("favorites", "_id = ?", arrayOf(it.toString())) }

    fun isFavorite(id: Long) = DatabaseUtils.queryNumEntries(database.readableDatabase, "favorites", "_id = ?", arrayOf(id.toString())) > 0

    /**
     * Column 6 is playlist_id, right after the six SONG_COLUMNS that toSong reads.
     */
    val favorites get() = query(null, null).toList { Favorite(it.toSong(), it.getLong(6)) }

    fun getFavoriteSongs(playlistId: Long) = query("playlist_id = ?", arrayOf(playlistId.toString())).toList { it.toSong() }

    private fun query(selection: String?, args: Array<String>?) =
        database.readableDatabase.query("favorites", SONG_COLUMNS + "playlist_id", selection, args, null, null, "rowid")
}
