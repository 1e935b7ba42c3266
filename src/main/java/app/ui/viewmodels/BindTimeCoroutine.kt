package app.ui.viewmodels

import kotlinx.coroutines.delay

// Polls the playback position every 100 ms until the state becomes canceled.
suspend fun SongDetailViewModel.bindTime() {
    delay(100)

    while (true) {
        if (mediaController.value != null) {
            val time = mediaController.value!!.playbackState!!.position

            if (state == "state_bound")
                updateProgress(time.toInt())
        }

        if (state == "state_canceled")
            return

        delay(100)
    }
}
