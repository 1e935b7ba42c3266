/*
 * Shared row mapping. toList maps at most limit rows, checking limit before moveToNext (limit 10
 * over 48 rows stops after 10), closes the cursor and turns a null cursor into an empty list.
 * toSong and toValues follow SONG_COLUMNS.
 */
package app.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.provider.MediaStore.Audio.Albums
import android.provider.MediaStore.Audio.Media
import app.models.Album
import app.models.Song

// A song's columns, named as in MediaStore in the app's own tables too.
val SONG_COLUMNS = arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DURATION, Media.DATA)

/** Maps at most limit rows, then closes the cursor. */
fun <T> Cursor?.toList(limit: Int = Int.MAX_VALUE, row: (Cursor) -> T): List<T> =
    this?.use { buildList { while (size < limit && it.moveToNext()) add(row(it)) } }.orEmpty()

/** Reads a row queried with SONG_COLUMNS first. */
fun Cursor.toSong() = Song(getLong(0), getString(1), getString(2), getString(3), getLong(4), getString(5))

/**
 * Keys are MediaStore column names, which are also music.db's song columns; callers add
 * playlist_id.
 */
fun Song.toValues() = ContentValues().apply {
    put(Media._ID, id)
    put(Media.TITLE, title)
    put(Media.ARTIST, artist)
    put(Media.ALBUM, album)
    put(Media.DURATION, duration)
    put(Media.DATA, path)
}

/**
 * Rows are read by position, so the projection order must match Album's parameters.
 */
fun ContentResolver.queryAlbums(selection: String?, args: Array<String>?, limit: Int = Int.MAX_VALUE) =
    query(Albums.EXTERNAL_CONTENT_URI, arrayOf(Albums._ID, Albums.ALBUM, Albums.ARTIST, Albums.NUMBER_OF_SONGS), selection, args, Albums.ALBUM)
        .toList(limit) { Album(it.getLong(0), it.getString(1), it.getString(2), it.getInt(3)) }
