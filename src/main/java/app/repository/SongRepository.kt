/*
 * Finds MediaStore songs whose title contains the query, sorted by title; toList maps at most
 * limit of them with toSong.
 */
package app.repository

import android.content.Context
import android.provider.MediaStore.Audio.Media

/** Songs of the device's music, from MediaStore. */
class SongRepository(context: Context) {
    private val resolver = context.contentResolver

    fun searchSongs(query: String, limit: Int) =
        resolver.query(Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, "${Media.TITLE} LIKE ?", arrayOf("%$query%"), Media.TITLE)
            .toList(limit) { it.toSong() }
}
