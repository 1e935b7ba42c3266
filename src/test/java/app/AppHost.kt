/*
 * Test helpers that run the Robolectric main looper by hand. awaitMain polls a condition, await
 * reads LiveData through it, and startApp launches SplashActivity against a local settings server.
 */
package app

import adsconfig.AdsConfigServer
import android.os.Looper
import androidx.lifecycle.LiveData
import com.aldanor.mp3audioplayer.ui.activities.SplashActivity
import com.player.common.prefs.adPreferences
import java.nio.file.Path
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, as the app's main thread would, until result gives a value. */
fun <T> awaitMain(result: () -> T?): T {
    // 500 rounds with 10 ms sleeps give other threads about five seconds before the assertion
    // fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        result()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("the main looper got no result")
}

/**
 * A LiveData still holding null keeps waiting.
 */
fun <T> LiveData<T>.await(): T = awaitMain { value }

/** Starts the app as Android does, with the ads-config stand-in serving settings; gives the ad settings stored. */
fun startApp(settings: Path): Map<String, *> {
    val server = AdsConfigServer.start(settings)
    try {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return awaitMain { adPreferences.sharedPreferences.takeIf { it.contains("show_interstitial_count") } }.all
    } finally {
        // Runs even when startup throws, so no server outlives the call.
        server.stop(0)
    }
}
