/*
 * Contract for showing an item's ad, either alone or on a given Activity.
 */
package unnamed;

import android.app.Activity;

public interface AdDisplayer {

    void showAdOn(ItemInfo info);

    void showAd(Activity activity, ItemInfo info);

}
