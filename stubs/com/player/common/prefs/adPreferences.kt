// Stand-in for the maker's prefs library (com.player.common), which can't be had: the ad settings in the
// app's own SharedPreferences.
package com.player.common.prefs

import android.content.Context
import android.content.SharedPreferences

object adPreferences {
    lateinit var sharedPreferences: SharedPreferences

    fun bind(context: Context) {
        sharedPreferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE)
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
