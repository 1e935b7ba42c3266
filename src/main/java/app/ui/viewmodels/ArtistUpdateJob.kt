/*
 * A ViewModelJob that fetches the full artist list from the ArtistViewModel's repository on the IO
 * dispatcher and posts it into that view model's artists LiveData.
 */
package app.ui.viewmodels

import app.ui.viewmodels.base.ViewModelJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistUpdateJob(private val viewModel: ArtistViewModel) : ViewModelJob {

    override suspend fun run() {
        viewModel.artists.postValue(withContext(Dispatchers.IO) {
            viewModel.repository.getAllArtists()
        })
    }
}
