package u.a.a;

import android.util.Log;

/**
 * Logs a throwable that its caller has handled.
 */
public final class d {
    public static void c(Throwable t) {
        Log.e("d", t.toString(), t);
    }
}
