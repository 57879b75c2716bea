/*
 * Receives an activity's result with its request and result codes, answering with a boolean.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
