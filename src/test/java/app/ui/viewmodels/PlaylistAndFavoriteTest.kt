/*
 * Checks playlists and favourites through their viewmodels against music.db in the test app. It
 * covers storage order, per-playlist favourites, removal and a table that has gone.
 */
package app.ui.viewmodels

import app.await
import app.models.Favorite
import app.models.Playlist
import app.models.Song
import app.repository.FavoriteRepository
import app.repository.MusicDatabase
import app.repository.MusicRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaylistAndFavoriteTest {
    private val context = RuntimeEnvironment.getApplication()
    private val first = Song(7, "First", "Artist", "Album", 1000, "/music/7.mp3")
    private val second = Song(3, "Second", "Artist", "Album", 2000, "/music/3.mp3")

    @Test
    fun playlistsKeepTheirSongsInOrder() {
        // first has song id 7 and second id 3, so the expected list shows insertion order, not id
        // order.
        val id = PlaylistViewModel(MusicRepository(context)).createPlaylist("Road", listOf(first, second))
        // A new viewmodel and repository must read the playlist back from music.db.
        val viewModel = PlaylistViewModel(MusicRepository(context))
        // Exactly one playlist is expected, so each test must start with an empty database.
        assertEquals(listOf(Playlist(id, "Road")), viewModel.playLists().await())
        assertEquals(listOf(first, second), viewModel.getSongs(id).await())
    }

    @Test
    fun favoritesAreAddedLoadedAndRemoved() {
        val viewModel = FavoriteViewModel(FavoriteRepository(context))
        assertEquals(1, viewModel.addFavorite(Favorite(first, 1)))
        assertEquals(1, viewModel.addFavorite(Favorite(second, 2)))
        assertTrue(viewModel.isFavorite(first.id))
        assertEquals(listOf(Favorite(first, 1), Favorite(second, 2)), viewModel.loadFavorites().await())
        assertEquals(listOf(second), viewModel.loadFavoriteSongs(2).await())
        // Counts deleted rows: first has one favourite row, in playlist 1.
        assertEquals(1, viewModel.removeFavorites(longArrayOf(first.id)))
        assertFalse(viewModel.isFavorite(first.id))
    }

    @Test
    fun aFailingReadLoadsNoFavorites() {
        // With the table gone the query throws; the load is expected to end with an empty list
        // rather than fail.
        MusicDatabase(context).writableDatabase.execSQL("DROP TABLE favorites")
        assertEquals(emptyList<Favorite>(), FavoriteViewModel(FavoriteRepository(context)).loadFavorites().await())
    }
}
