/*
 * Issues a request with user agent and headers, answering via callback.
 */
package unnamed;

import java.util.Map;

public interface Requester {
    void request(String url, String userAgent, Map<String, Object> headers, RequestCallback requestCallback);
}
