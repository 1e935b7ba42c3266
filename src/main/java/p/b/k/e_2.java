package p.b.k;

import android.app.Activity;

/**
 * The base activity of the app's screens.
 */
public class e_2 extends Activity {
}
