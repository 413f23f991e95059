// Stand-in for AppCompat's AppCompatActivity: the AppCompat AAR can't go on Maven's class path, so
// the app's activities run on the framework's Activity, which Robolectric hosts.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
