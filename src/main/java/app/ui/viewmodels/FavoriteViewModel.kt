/*
 * Backs favorites screens: add, remove and membership checks call FavoriteRepository synchronously
 * on the caller's thread and hand back its result. The two load methods fetch on the IO dispatcher
 * inside launchJob and post into public LiveData, which they return immediately.
 */
package app.ui.viewmodels

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.viewmodels.base.ViewModelBase
import app.repository.FavoriteRepository
import app.models.Favorite
import app.models.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteViewModel(
    val repository: FavoriteRepository
) : ViewModelBase(Dispatchers.Main) {

    val favorites = MutableLiveData<List<Favorite>>()
    val songs = MutableLiveData<List<Song>>()

    fun addFavorite(favorite: Favorite): Int {
        return repository.add(favorite)
    }

    /**
     * The whole id array goes to the repository in one call, and its Int result is returned
     * unchanged.
     */
    fun removeFavorites(ids: LongArray): Int {
        return repository.remove(ids)
    }

    fun isFavorite(id: Long): Boolean {
        return repository.isFavorite(id)
    }

    fun loadFavorites(): LiveData<List<Favorite>> {
        launchJob {
            val list = withContext(Dispatchers.IO) {
                // A failing database read yields an empty list instead of crashing
                try {
                    repository.favorites
                } catch (e: SQLiteException) {
                    emptyList()
                } catch (e: IllegalStateException) {
                    emptyList()
                }
            }
            favorites.postValue(list)
        }
        return favorites
    }

    /**
     * Songs from any playlist id go into the same songs LiveData, so observers get whichever load
     * posts last.
     */
    fun loadFavoriteSongs(playlistId: Long): LiveData<List<Song>> {
        launchJob {
            val list = withContext(Dispatchers.IO) {
                repository.getFavoriteSongs(playlistId)
            }
            songs.postValue(list)
        }
        return songs
    }
}
