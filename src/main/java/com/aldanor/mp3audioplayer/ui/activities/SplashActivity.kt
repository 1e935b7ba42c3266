/*
 * A splash screen that colors the window and checks for a Wi-Fi, cellular, Ethernet or Bluetooth
 * network. If one is present, it fetches ad settings over HTTP through its own Volley queue.
 * loadAdSettings parses the response into adPreferences. An AdPrefetchThread starts whether or not
 * a network was found, and onDestroy stops the queue.
 */
package com.aldanor.mp3audioplayer.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import com.aldanor.mp3audioplayer.R

import com.player.common.ads.loading.AdPrefetchThread
import com.player.common.ads.loading.AdRequest
import com.player.common.prefs.adPreferences
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    /**
     * Stays null when no network is found, so onDestroy's stop only runs if onCreate built the
     * queue.
     */
    var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val w = window
        val backgroundDrawable = this.resources.getDrawable(R.color.ic_launcher_background)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = this.resources.getColor(android.R.color.transparent)
        w.setBackgroundDrawable(backgroundDrawable)
        setContentView(R.layout.splash_activity)

        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val caps = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        // Counts as connected only when an active network and its capabilities both exist and at
        // least one of these four transports is reported.
        val isConnected = activeNetwork != null && caps != null && (caps.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET) || caps.hasTransport(
            NetworkCapabilities.TRANSPORT_BLUETOOTH))
        if (isConnected) {
            val settingsRequest: Request<String> = AdRequest(this, Request.Method.GET,
                "http://www.ads-config.example/api/music_ads.php",
                Response.Listener { response -> loadAdSettings(response) },
                Response.ErrorListener { error ->
                    Log.d("Error.Response", error.toString())
                    // On error nothing is written, so whatever adPreferences already held stays in
                    // effect.
                    Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show()
                }
            )

            // Instantiate the cache
            val cache = DiskBasedCache(File(cacheDir, "volley"))

            // Set up the network to use HttpURLConnection as the HTTP client.
            val network = BasicNetwork(HurlStack())

            // Instantiate the RequestQueue with the cache and network.
            requestQueue = RequestQueue(cache, network)
            // Requests added to the queue are dispatched only after it has been started.
            requestQueue?.start()

            // With caching off, every launch asks the server again instead of reusing a response
            // from the volley disk cache.
            settingsRequest.setShouldCache(false)
            requestQueue?.add(settingsRequest)

        }

        // Runs on every launch, including when the settings request was never sent.
        val thread = AdPrefetchThread(this)
        thread.start()

    }

    override fun onDestroy() {
        requestQueue?.stop()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun loadAdSettings(response: String) {

            try {
                val obj = JSONObject(response)
                val jsonArray = obj.getJSONArray("settings")
                // Each element writes the same keys, so with several entries the last one wins; an
                // empty array changes nothing.
                for (i in 0 until jsonArray.length()) {
                    val setting = jsonArray.getJSONObject(i)
                    val banner = setting.getString("banner")
                    val interstitial = setting.getString("interstitial")
                    // toBoolean gives true only for "true" in any letter case, so "1" or "yes"
                    // store false.
                    adPreferences.putBoolean(
                        "show_banner",
                        banner.toBoolean()
                    )
                    // Stored as false whatever the response contains.
                    adPreferences.putBoolean(
                        "show_interstitial",
                        false
                    )
                    // A non-numeric value such as "3x" throws NumberFormatException, which the
                    // JSONException handler below does not catch; both booleans are already
                    // written by then.
                    interstitial.toInt().also {
                        adPreferences.sharedPreferences.edit().putInt("show_interstitial_count", it).apply()
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON or a missing key ends the loop early, and entries written before
                // it remain.
                e.printStackTrace()
            }
        }
    }
}
