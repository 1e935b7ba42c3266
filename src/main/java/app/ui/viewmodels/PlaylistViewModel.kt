/*
 * Exposes a repository's playlists and one playlist's songs as LiveData. Each getter starts a
 * coroutine that queries the repository on Dispatchers.IO, and creating a playlist is a direct,
 * blocking repository call.
 */
package app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.viewmodels.base.ViewModelBase
import app.repository.MusicRepository
import app.models.Playlist
import app.models.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistViewModel(
        private val repository: MusicRepository
) : ViewModelBase(Dispatchers.Main) {

    private val playlists = MutableLiveData<List<Playlist>>()
    private val songs = MutableLiveData<List<Song>>()

    /**
     * The repository call runs on the caller's thread, and its result is returned unchanged.
     */
    fun createPlaylist(name: String, songs: List<Song>): Long {
        return repository.createPlaylist(name, songs)
    }

    fun getSongs(id: Long): LiveData<List<Song>> {
        launch {
            this@PlaylistViewModel.songs.value = withContext(Dispatchers.IO) {
                repository.getSongs(id)
            }
        }
        // This is returned before the load finishes, so observers get the list only when the
        // coroutine assigns it; every call reloads into this one LiveData.
        return this.songs
    }

    fun playLists(): LiveData<List<Playlist>> {
        launch {
            this@PlaylistViewModel.playlists.value = withContext(Dispatchers.IO) {
                repository.getPlaylists()
            }
        }
        return this.playlists
    }

}
