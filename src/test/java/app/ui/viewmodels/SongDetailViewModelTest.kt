/*
 * Checks that bindTime copies the MediaController's playback position into progress while state is
 * state_bound, and that it finishes once state becomes state_canceled.
 */
package app.ui.viewmodels

import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Looper.getMainLooper
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SongDetailViewModelTest {
    @Test
    fun progressFollowsThePlayerUntilCanceled() {
        val context = RuntimeEnvironment.getApplication()
        val controller = MediaController(context, MediaSession(context, "player").sessionToken)
        val viewModel = SongDetailViewModel()
        viewModel.mediaController.value = controller
        // Set before launching, so the job starts in the bound state.
        viewModel.state = "state_bound"
        val job = viewModel.launch { viewModel.bindTime() }
        for (position in listOf(1500L, 2500L)) {
            // The shadow makes the controller report playing at this position.
            shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, position, 1f).build())
            // 200 ms of looper time lets the job read the new state; progress must then equal the
            // position exactly, 1500 then 2500.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(position.toInt(), viewModel.progress.value)
        }
        viewModel.state = "state_canceled"
        // Within another 200 ms the job must see the canceled state and return.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(job.isCompleted)
    }
}
