/*
 * Prints what startApp returns, sorted by key so the output order stays stable; it asserts
 * nothing.
 */
package com.aldanor.mp3audioplayer

import app.startApp
import java.nio.file.Path
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app with Robolectric as its host, the ads-config stand-in serving -Dsettings=FILE (the sample
 * by default), and prints the ad settings it stored. Not in the test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The default path is relative, so it resolves from the directory the test JVM runs in.
        val stored = startApp(Path.of(System.getProperty("settings", "stubs/adsconfig/music_ads.json")))
        println("Stored ad settings: ${stored.toSortedMap()}")
    }
}
