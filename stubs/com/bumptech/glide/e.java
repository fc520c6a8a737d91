// Stand-in for kotlin.ResultKt.throwOnFailure under its shrunk name com.bumptech.glide.e.w, and for the
// shrunk sink (e.i) that takes an error its caller swallows, the builder of a URL with query parameters (e.d), and upper-casing (e.y).
package com.bumptech.glide;

public final class e {
    private e() {}

    /** Rethrows the exception of a failed raw resume value. */
    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Takes an error the caller does not rethrow; it is only printed. */
    public static void i(Throwable error) {
        error.printStackTrace();
    }

    /** [url] with [params] appended as its encoded query. */
    public static String d(String url, java.util.Map<?, ?> params) {
        if (params == null || params.isEmpty()) return url;
        StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (java.util.Map.Entry<?, ?> entry : params.entrySet()) {
            if (!first) query.append('&');
            first = false;
            query.append(java.net.URLEncoder.encode(String.valueOf(entry.getKey()), java.nio.charset.StandardCharsets.UTF_8))
                .append('=')
                .append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), java.nio.charset.StandardCharsets.UTF_8));
        }
        return query.toString();
    }

    /** Upper-cases [text] in the root locale (media3's toUpperInvariant). */
    public static String y(String text) {
        return text == null ? null : text.toUpperCase(java.util.Locale.ROOT);
    }
}
