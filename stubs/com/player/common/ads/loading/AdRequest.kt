// Stand-in for the maker's ads library (com.player.common), which can't be had: a Volley request for the
// ads-config answer as a String. It binds adPreferences to the app before the answer can arrive.
package com.player.common.ads.loading

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.player.common.prefs.adPreferences

class AdRequest(
    context: Context,
    method: Int,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {
    init {
        adPreferences.bind(context)
    }
}
