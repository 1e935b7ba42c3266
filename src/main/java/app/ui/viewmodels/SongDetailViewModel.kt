/*
 * State of a song screen: the player's MediaController, whether the screen is bound, and the
 * playback position in ms as LiveData.
 */
package app.ui.viewmodels

import android.media.session.MediaController
import androidx.lifecycle.MutableLiveData
import app.ui.viewmodels.base.ViewModelBase
import kotlinx.coroutines.Dispatchers

class SongDetailViewModel : ViewModelBase(Dispatchers.Main) {
    val mediaController = MutableLiveData<MediaController>()

    // "state_bound" while the screen is bound to the player, "state_canceled" once it lets go.
    var state: String? = null

    val progress = MutableLiveData<Int>()

    fun updateProgress(time: Int) {
        progress.value = time
    }
}
