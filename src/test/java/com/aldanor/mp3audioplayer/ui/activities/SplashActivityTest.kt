/*
 * Starts the app with settings JSON written to a temp file and checks the ad settings it stores.
 * It also checks that no request queue exists without a network.
 */
package com.aldanor.mp3audioplayer.ui.activities

import android.net.ConnectivityManager
import app.startApp
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun start(json: String) = startApp(Files.writeString(Files.createTempFile("music_ads", ".json"), json))

    @Test
    fun storesTheLastEntryOfTheServedSettings() {
        val stored = start("""{"settings": [{"banner": "true", "interstitial": "3"}, {"banner": "false", "interstitial": "5"}]}""")
        // The later entry wins: banner false and count 5.
        assertEquals(mapOf("show_banner" to false, "show_interstitial" to false, "show_interstitial_count" to 5), stored)
    }

    @Test
    fun anEntryMissingAKeyKeepsTheEarlierValues() {
        val stored = start("""{"settings": [{"banner": "true", "interstitial": "3"}, {"banner": "false"}]}""")
        // The second entry lacks interstitial, and the expected map keeps the first entry's banner
        // and count, so an incomplete entry changes nothing.
        assertEquals(mapOf("show_banner" to true, "show_interstitial" to false, "show_interstitial_count" to 3), stored)
    }

    @Test
    fun noNetworkMakesNoRequest() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // No active network: the activity is expected to leave requestQueue null.
        assertNull(Robolectric.buildActivity(SplashActivity::class.java).setup().get().requestQueue)
    }
}
