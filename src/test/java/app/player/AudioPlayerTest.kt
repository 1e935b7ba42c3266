/*
 * Drives AudioPlayer over Robolectric's ShadowMediaPlayer. Each test registers a source, then
 * steps the main looper to deliver the player's callbacks and checks the listener events, the
 * player's state and how failures are reported.
 */
package app.player

import android.net.Uri
import android.os.Looper.getMainLooper
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource.toDataSource
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets a fresh player and event list.
     */
    private val player = AudioPlayer(application)
    private val events = mutableListOf<String>()

    init {
        player.setPreparedListener { events += "prepared" }
        player.setCompletionListener { events += "completed" }
    }

    @Test
    fun playsAFilePathToTheEnd() {
        // A 1000 ms source prepared with no delay, so one idle delivers the prepared callback.
        ShadowMediaPlayer.addMediaInfo(toDataSource("/music/song.mp3"), MediaInfo(1000, 0))
        assertTrue(player.setDataSourcePath("/music/song.mp3"))
        player.prepareAsync()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("prepared"), events)
        player.start()
        assertTrue(player.isPlaying())
        player.pause()
        assertFalse(player.isPlaying())
        player.seekTo(400)
        shadowOf(getMainLooper()).idle()
        assertEquals(400, player.getPlayer().currentPosition)
        player.start()
        // Playback resumes at 400 ms, so 600 ms more reaches the 1000 ms end and fires the
        // completion listener.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("prepared", "completed"), events)
        player.stop()
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player.getPlayer()).state)
    }

    @Test
    fun preparesAUri() {
        val uri = Uri.parse("content://media/external/audio/media/1")
        // Keyed by context and Uri, the form setDataSource(context, uri) looks up.
        ShadowMediaPlayer.addMediaInfo(toDataSource(application, uri), MediaInfo(1000, 0))
        assertTrue(player.setDataSourceUri(uri))
        player.prepareAsync()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("prepared"), events)
    }

    @Test
    fun aDataSourceThatCannotBeSetGoesToTheErrorListener() {
        val failure = IOException("unreadable")
        // Setting this source throws the IOException. The test expects false and the same
        // exception passed to errorListener.
        ShadowMediaPlayer.addException(toDataSource("/music/bad.mp3"), failure)
        var reported: Throwable? = null
        player.errorListener = { _, e -> reported = e }
        assertFalse(player.setDataSourcePath("/music/bad.mp3"))
        assertSame(failure, reported)
    }

    @Test
    fun aFailedResetIsLoggedNotThrown() {
        // EMULATE makes the shadow act like a real player in invalid states, so reset on the
        // released player meets an IllegalStateException.
        shadowOf(player.getPlayer()).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        player.getPlayer().release()
        // DebugTree routes Timber logs to Log, which ShadowLog records, tagged with the calling
        // class's name.
        Timber.plant(Timber.DebugTree())
        player.reset()
        assertTrue(ShadowLog.getLogsForTag("AudioPlayer").single().msg.startsWith("java.lang.IllegalStateException"))
    }
}
