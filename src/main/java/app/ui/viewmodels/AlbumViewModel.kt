/*
 * Loads all albums, or the songs of one album, from AlbumRepository on the IO dispatcher inside
 * launchJob. Each result is posted into one shared LiveData, which the method returns at once,
 * before the data arrives.
 */
package app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.viewmodels.base.ViewModelBase
import app.repository.AlbumRepository
import app.models.Album
import app.models.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumViewModel(
    val repository: AlbumRepository
) : ViewModelBase(Dispatchers.Main) {
    private val albums = MutableLiveData<List<Album>>()

    private val songs = MutableLiveData<List<Song>>()

    fun loadAlbums(): LiveData<List<Album>> {
        this.launchJob {
            albums.postValue(withContext(Dispatchers.IO) {
                repository.allAlbums
            })
        }
        return albums
    }

    fun loadSongsByAlbum(id: Long): LiveData<List<Song>> {
        this.launchJob {
            songs.postValue(withContext(Dispatchers.IO) {
                // Every album id posts into the same songs LiveData, so observers see whichever
                // load posts last.
                repository.getSongsByAlbum(id)
            })
        }
        return songs
    }
}
