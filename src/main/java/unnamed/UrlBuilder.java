/*
 * Builds a URL by appending a query string of URL-encoded parameters to a base URL. Parameters
 * keep their insertion order, and a key may hold several values, each written as its own key=value
 * pair.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlBuilder {
    /**
     * Each addParam overload appends to the key's list, so adding q twice yields q=a&q=b.
     */
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final String encode(String s, String enc) {
        try {
            if (enc == null) {
                // A null encoding falls back to ISO-8859-1; an unsupported one becomes an
                // IllegalArgumentException.
                enc = "ISO-8859-1";
            }
            return URLEncoder.encode(s, enc);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return buildUrl();
    }

    public void addParam(String key, int value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new LinkedList<>();
        }
        values.add(String.valueOf(value));
        params.put(key, values);
    }

    public void addParam(String key, double value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new LinkedList<>();
        }
        values.add(String.valueOf(value));
        params.put(key, values);
    }

    public void addParam(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new LinkedList<>();
        }
        values.add(String.valueOf(value));
        params.put(key, values);
    }


    /**
     * 生成 url
     */
    public String buildUrl() {
        // With no parameters the base URL is returned unchanged, even when it is null.
        if (params.isEmpty()) return baseUrl;
        // e.g. key=value&key=value2
        String queryParams = buildQuery(params, "UTF-8");
        // The query is joined with & if the base already has a ?, and with ? otherwise: base
        // /search?p=1 plus q=a b gives /search?p=1&q=a+b, since URLEncoder writes spaces as +. An
        // empty or null base yields only the query.
        if (baseUrl != null && baseUrl.length() != 0)
            queryParams = baseUrl + (baseUrl.indexOf('?') >= 0 ? "&" : "?") + queryParams;
        return queryParams;
    }


    public String buildQuery(Map<String, List<String>> params, String charset) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            String encodedKey = encode(entry.getKey(), charset);
            List<String> values = entry.getValue();
            // Keys whose list is null or empty are left out entirely.
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    String encodedValue = value != null ? encode(value, charset) : "";
                    if (query.length() > 0) {
                        query.append("&");
                    }
                    query.append(encodedKey);
                    // A null or empty value writes the bare key with no = sign.
                    if (!encodedValue.isEmpty()) {
                        query.append("=").append(encodedValue);
                    }
                }
            }
        }
        return query.toString();
    }

}
