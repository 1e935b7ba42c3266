// Stand-in for the maker's ad prefetching (com.player.common), an ad service that isn't rebuilt here:
// a thread that prefetches nothing.
package com.player.common.ads.loading

import android.content.Context

class AdPrefetchThread(context: Context) : Thread()
