/*
 * Loads artists and an artist's albums by launching jobs on the main dispatcher and returning
 * LiveData at once; its value comes when the job runs. Each call returns the same field, so
 * observers also see later loads.
 */
package app.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.models.Album
import app.models.Artist
import app.repository.ArtistRepository
import app.ui.viewmodels.base.ViewModelBase
import kotlinx.coroutines.Dispatchers

class ArtistViewModel(
    val repository: ArtistRepository
) : ViewModelBase(Dispatchers.Main) {
    val artists = MutableLiveData<List<Artist>>()

    val albums = MutableLiveData<List<Album>>()

    fun loadArtists(): LiveData<List<Artist>> {
        launchJob(ArtistUpdateJob(this))
        return artists
    }

    fun loadAlbumsByArtist(artistId: Long): LiveData<List<Album>> {
        launchJob(ArtistAlbumsJob(this, artistId))
        return albums
    }
}
