/*
 * Provides a non-null ViewGroup container and a chainable switch for animation.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ContainerHost {

    @NonNull
    ViewGroup getContainer();

    ContainerHost  setAnimationEnabled(boolean enabled);

}
