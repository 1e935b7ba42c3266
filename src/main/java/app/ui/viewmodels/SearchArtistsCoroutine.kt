/*
 * Artist matches replace only the artists part of the shared result, which is then re-emitted.
 */
package app.ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchArtists(query: String) {
    searchResult.artists = withContext(Dispatchers.IO) {
        artistRepository.searchArtists(query, 10).toList()
    }
    results.value = searchResult
}
