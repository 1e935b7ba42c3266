/*
 * Reads MediaStore albums and an album's songs through the Rows.kt helpers. Every call runs a
 * fresh query and closes its cursor, so allAlbums queries again on each read rather than holding a
 * list.
 */
package app.repository

import android.content.Context
import android.provider.MediaStore.Audio.Albums
import android.provider.MediaStore.Audio.Media

/** Albums of the device's music, from MediaStore. */
class AlbumRepository(context: Context) {
    private val resolver = context.contentResolver

    val allAlbums get() = resolver.queryAlbums(null, null)

    fun getSongsByAlbum(id: Long) =
        resolver.query(Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, "${Media.ALBUM_ID} = ?", arrayOf(id.toString()), Media.TRACK)
            .toList { it.toSong() }

    fun searchAlbums(query: String, limit: Int) = resolver.queryAlbums("${Albums.ALBUM} LIKE ?", arrayOf("%$query%"), limit)
}
