/*
 * A ViewModelJob that fetches one artist's albums on the IO dispatcher and posts them into the
 * given ArtistViewModel's albums LiveData for its observers.
 */
package app.ui.viewmodels

import app.ui.viewmodels.base.ViewModelJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistAlbumsJob(private val viewModel: ArtistViewModel, private val artistId: Long) : ViewModelJob {

    override suspend fun run() {
        viewModel.albums.postValue(withContext(Dispatchers.IO) {
            viewModel.repository.getAlbumsByArtist(artistId)
        })
    }
}
