/*
 * Checks the library viewmodels against a MediaStore provider seeded per test with 48 songs. Their
 * album and artist fields are derived from the song index, so expected counts and orders follow
 * from integer division.
 */
package app.ui.viewmodels

import android.content.ContentValues
import android.provider.MediaStore
import app.await
import app.awaitMain
import app.repository.AlbumRepository
import app.repository.ArtistRepository
import app.repository.SongRepository
import kotlinx.coroutines.launch
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicLibraryTest {
    private val context = RuntimeEnvironment.getApplication()

    /** 48 songs: two to an album, two albums to an artist. */
    @Before
    fun scanSongs() {
        // Registered under MediaStore.AUTHORITY, so queries on EXTERNAL_CONTENT_URI reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        for (i in 0 until 48) {
            context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("title", "Song $i")
                // Integer division groups songs: i = 6 and 7 form Album 3, and i = 4 to 7 belong
                // to Artist 1, giving 24 albums and 12 artists.
                put("album", "Album ${i / 2}")
                put("album_id", i / 2)
                put("artist", "Artist ${i / 4}")
                put("artist_id", i / 4)
                // Even i gets track 2 and odd i track 1, so each album's odd song sorts first:
                // Album 3 lists Song 7, then Song 6.
                put("track", 2 - i % 2)
                put("duration", 1000)
                put("_data", "/music/$i.mp3")
            })
        }
    }

    @Test
    fun albumsAndTheirSongs() {
        val viewModel = AlbumViewModel(AlbumRepository(context))
        val albums = viewModel.loadAlbums().await()
        assertEquals(24, albums.size)
        val songs = viewModel.loadSongsByAlbum(albums.single { it.title == "Album 3" }.id).await()
        assertEquals(listOf("Song 7", "Song 6"), songs.map { it.title })
    }

    @Test
    fun artistsAndTheirAlbums() {
        val viewModel = ArtistViewModel(ArtistRepository(context))
        val artists = viewModel.loadArtists().await()
        assertEquals(12, artists.size)
        val albums = viewModel.loadAlbumsByArtist(artists.single { it.name == "Artist 1" }.id).await()
        // Artist 1's songs 4 to 7 fall in Albums 2 and 3.
        assertEquals(listOf("Album 2", "Album 3"), albums.map { it.title })
    }

    @Test
    fun searchGivesTenMatchesAtMost() {
        val viewModel = SearchViewModel(AlbumRepository(context), ArtistRepository(context), SongRepository(context))
        fun search(query: String): List<Int> {
            val job = viewModel.launch {
                viewModel.searchSongs(query)
                viewModel.searchAlbums(query)
                viewModel.searchArtists(query)
            }
            // results may still hold the previous search, so the value counts only once this
            // search's job has completed.
            val result = awaitMain { viewModel.results.value.takeIf { job.isCompleted } }
            return listOf(result.songs.size, result.albums.size, result.artists.size)
        }
        // All 48 titles contain ong, but at most 10 are mapped; no album or artist name contains
        // it.
        assertEquals(listOf(10, 0, 0), search("ong"))
        assertEquals(listOf(0, 10, 0), search("lbum"))
        assertEquals(listOf(0, 0, 10), search("rtist"))
        assertEquals(listOf(0, 0, 0), search("Nothing"))
    }
}
