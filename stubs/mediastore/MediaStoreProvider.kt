// Stand-in for Android's MediaStore provider, which Robolectric lacks: keeps the songs inserted into it,
// as the media scanner would, and derives albums and artists from them. Register it for the "media" authority.
package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, track INTEGER, duration INTEGER, _data TEXT)")
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id, count(*) AS numsongs FROM media GROUP BY album_id")
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, count(DISTINCT album_id) AS number_of_albums, count(*) AS number_of_tracks FROM media GROUP BY artist_id")
        return true
    }

    // Songs at .../audio/media, albums at .../audio/albums, artists at .../audio/artists.
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query(uri.lastPathSegment!!, projection, selection, args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("media", null, values))

    override fun getType(uri: Uri): String? = null

    /**
     * Changes nothing and returns 0, unlike Android's MediaStore provider, which updates the
     * matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /**
     * Deletes nothing and returns 0, unlike Android's MediaStore provider, which removes the
     * matching rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
