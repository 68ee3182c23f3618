/*
 * Single-method callback that returns extra headers for a RequestInfo, or null when there are
 * none.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;

public interface HeaderProvider {

    @Nullable
    public Map<? extends String, ? extends String> getExtraHeaders(RequestInfo request);
}
