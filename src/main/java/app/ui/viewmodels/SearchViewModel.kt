/*
 * Holds the repositories a search reads, one SearchResult whose lists can be replaced, and results
 * for observers. Its coroutines run on the main dispatcher.
 */
package app.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import app.models.SearchResult
import app.repository.AlbumRepository
import app.repository.ArtistRepository
import app.repository.SongRepository
import app.ui.viewmodels.base.ViewModelBase
import kotlinx.coroutines.Dispatchers

class SearchViewModel(
    val albumRepository: AlbumRepository,
    val artistRepository: ArtistRepository,
    val songRepository: SongRepository
) : ViewModelBase(Dispatchers.Main) {
    val searchResult = SearchResult()

    val results = MutableLiveData<SearchResult>()
}
