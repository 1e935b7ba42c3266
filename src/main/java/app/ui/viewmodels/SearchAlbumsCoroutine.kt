/*
 * Queries albums on the IO dispatcher, stores them in the shared result, then republishes that
 * result.
 */
package app.ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchAlbums(query: String) {
    searchResult.albums = withContext(Dispatchers.IO) {
        albumRepository.searchAlbums(query, 10).toList()
    }
    results.value = searchResult
}
