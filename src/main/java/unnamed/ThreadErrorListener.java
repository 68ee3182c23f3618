package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback for errors reported on a thread.
 */
public interface ThreadErrorListener {
    
  /**
   * Only requestInfo is marked non-null; errorMessage and thread may be null.
   */
  public void onError(
        @NonNull RequestInfo requestInfo,
        @Nullable String errorMessage,
        @Nullable Thread thread
    );

}
