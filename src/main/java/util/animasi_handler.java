/*
 * Empty Activity subclass with only a no-argument constructor.
 */
package util;

import android.app.Activity;

public class animasi_handler extends Activity {

    public animasi_handler() {
    }
}
