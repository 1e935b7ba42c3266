package app

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, as the app's main thread would, until result gives a value. */
fun <T> awaitMain(result: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        result()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("the main looper got no result")
}

fun <T> LiveData<T>.await(): T = awaitMain { value }
