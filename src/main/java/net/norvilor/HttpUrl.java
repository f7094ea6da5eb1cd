/*
 * Represents an HTTP URL built from an HttpUrlBuilder, which collects the scheme, host, port and
 * raw path segments. The constructor settles the port, percent-decodes each segment into an
 * unmodifiable list and keeps the builder's rendered string. Equality and hashing use only that
 * string.
 */
package net.norvilor;

import okio.Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpUrl {
    public final String host;
    public final int port;
    public final List<String> pathSegments;
    public final String url;

    public HttpUrl(HttpUrlBuilder httpUrlBuilder) {
        emptyString();
        emptyString();
        this.host = httpUrlBuilder.host;
        // A builder port of -1 means unset and falls back to the scheme default, which is itself
        // -1 for schemes other than http and https.
        this.port = httpUrlBuilder.port != -1 ? httpUrlBuilder.port : defaultPort(httpUrlBuilder.scheme);
        this.pathSegments = decodeSegments(httpUrlBuilder.pathSegments);
        this.url = httpUrlBuilder.toString();
    }

    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        }
        if (scheme.equals("https")) {
            return 443;
        }
        return -1;
    }

    // Decodes %XX escapes in the first limit chars; malformed escapes are kept as they are.
    public static String percentDecode(String encoded, int limit) {
        int pos = 0;
        // Fast path: with no '%' in the first limit chars, the prefix is returned as a substring
        // and no buffer is made.
        while (pos < limit) {
            if (encoded.charAt(pos) != '%') {
                pos++;
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8(encoded, 0, pos);
            int c;
            for (; pos < limit; pos += Character.charCount(c)) {
                c = encoded.codePointAt(pos);
                if (c == 37) {
                    int hexEnd = pos + 2;
                    // Both hex digits must lie before limit. In "a%41" with limit 4, pos 1 gives
                    // hexEnd 3, the digits 4 and 1 make byte 0x41, and the result is "aA".
                    if (hexEnd < limit) {
                        int d1 = hexDigitValue(encoded.charAt(pos + 1));
                        int d2 = hexDigitValue(encoded.charAt(hexEnd));
                        if (d1 != -1 && d2 != -1) {
                            out.writeByte((d1 << 4) + d2);
                            pos = hexEnd;
                            continue;
                        }
                    }
                }
                out.writeUtf8CodePoint(c);
            }
            // The bytes are read back as UTF-8, so "%C3%A9" combines into the single character é.
            return out.readUtf8();
        }
        return encoded.substring(0, limit);
    }

    public final List decodeSegments(List list) {
        List result = new ArrayList(list.size());
        for (String segment : (List<String>) list) {
            result.add(segment != null ? percentDecode(segment, segment.length()) : null);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Maps 0-9 to 0-9 and both a-f and A-F to 10-15, so 'c' gives 12; any other char gives -1.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - 48;
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 97) + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return (c - 65) + 10;
    }

    public static String emptyString() {
        return percentDecode("", 0);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof HttpUrl) && ((HttpUrl) obj).url.equals(this.url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return this.url;
    }

    public static final class HttpUrlBuilder {
        public String host;
        public int port = -1;
        public String scheme;
        public final ArrayList pathSegments = new ArrayList();

        public HttpUrlBuilder() {
            this.pathSegments.add("");
        }

        public final String toString() {
            StringBuilder result = new StringBuilder();
            result.append(this.scheme);
            result.append("://");
            // A host containing a colon is wrapped in brackets, as IPv6 literals are in URLs; host
            // must be non-null, or indexOf throws.
            if (this.host.indexOf(':') != -1) {
                result.append('[');
                result.append(this.host);
                result.append(']');
            } else {
                result.append(this.host);
            }
            int effectivePort = this.port != -1 ? this.port : HttpUrl.defaultPort(this.scheme);
            // The port is printed only when it differs from the scheme default: https with 443
            // prints none, while 8443 adds ":8443".
            if (effectivePort != HttpUrl.defaultPort(this.scheme)) {
                result.append(':');
                result.append(effectivePort);
            }
            List<String> urlPathSegments = this.pathSegments;
            int size = urlPathSegments.size();
            for (int i = 0; i < size; i++) {
                result.append('/');
                result.append(urlPathSegments.get(i));
            }
            return result.toString();
        }
    }
}
