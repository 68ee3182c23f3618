/*
 * Supplies an Intent on demand through one factory method.
 */
package unnamed;

import android.content.Intent;

public interface IntentProvider {
    Intent createIntent();
}
