/*
 * Reads MediaStore artists, an artist's albums and artist-name matches. Album reads share
 * queryAlbums with AlbumRepository, artist reads go through queryArtists, and each call closes its
 * cursor.
 */
package app.repository

import android.content.Context
import android.provider.MediaStore.Audio.Albums
import android.provider.MediaStore.Audio.Artists
import app.models.Artist

/** Artists of the device's music, from MediaStore. */
class ArtistRepository(context: Context) {
    private val resolver = context.contentResolver

    fun getAllArtists() = queryArtists(null, null)

    fun getAlbumsByArtist(id: Long) = resolver.queryAlbums("${Albums.ARTIST_ID} = ?", arrayOf(id.toString()))

    fun searchArtists(query: String, limit: Int) = queryArtists("${Artists.ARTIST} LIKE ?", arrayOf("%$query%"), limit)

    /**
     * Rows are read by position, so the projection order must match Artist's parameters. With no
     * limit given, every matching artist is mapped, sorted by name.
     */
    private fun queryArtists(selection: String?, args: Array<String>?, limit: Int = Int.MAX_VALUE) =
        resolver.query(Artists.EXTERNAL_CONTENT_URI, arrayOf(Artists._ID, Artists.ARTIST, Artists.NUMBER_OF_ALBUMS, Artists.NUMBER_OF_TRACKS), selection, args, Artists.ARTIST)
            .toList(limit) { Artist(it.getLong(0), it.getString(1), it.getInt(2), it.getInt(3)) }
}
