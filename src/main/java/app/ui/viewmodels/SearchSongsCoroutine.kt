/*
 * Song matches are fetched off the main thread and merged into the shared result before
 * publishing.
 */
package app.ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.searchSongs(query: String) {
    searchResult.songs = withContext(Dispatchers.IO) {
        songRepository.searchSongs(query, 10).toList()
    }
    results.value = searchResult
}
