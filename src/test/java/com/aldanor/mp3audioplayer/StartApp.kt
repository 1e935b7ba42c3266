package com.aldanor.mp3audioplayer

import adsconfig.AdsConfigServer
import app.awaitMain
import com.aldanor.mp3audioplayer.ui.activities.SplashActivity
import com.player.common.prefs.adPreferences
import java.nio.file.Path
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as Android would, with Robolectric as its host and the ads-config stand-in serving
 * -Dsettings=FILE (the sample by default), and prints the ad settings it stored. Not part of the test run:
 * mvn -B test -Dtest=StartApp -Dsettings=FILE
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AdsConfigServer.start(Path.of(System.getProperty("settings", "stubs/adsconfig/music_ads.json")))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val stored = awaitMain { adPreferences.sharedPreferences.takeIf { it.contains("show_interstitial_count") } }
        println("Stored ad settings: ${stored.all.toSortedMap()}")
    }
}
