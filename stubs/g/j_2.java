// Stand-in for AppCompatActivity (not served as a jar).
package g;

import android.app.Activity;

/**
 * Adds nothing to Activity, so AppCompatActivity's support methods, such as getSupportActionBar,
 * are absent.
 */
public class j_2 extends Activity {
}
