/*
 * Value types the repositories build from query rows; data-class equality over all fields lets
 * tests compare loaded lists directly. SearchResult's lists are vars, so an instance's lists can
 * be replaced.
 */
package app.models

data class Song(val id: Long, val title: String, val artist: String, val album: String, val duration: Long, val path: String)

data class Album(val id: Long, val title: String, val artist: String, val songCount: Int)

data class Artist(val id: Long, val name: String, val albumCount: Int, val songCount: Int)

data class SearchResult(var songs: List<Song> = emptyList(), var albums: List<Album> = emptyList(), var artists: List<Artist> = emptyList())

data class Playlist(val id: Long, val name: String)

/** Marks a song as a favourite within a playlist. */
data class Favorite(val song: Song, val playlistId: Long)
