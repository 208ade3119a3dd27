package headers;

import okhttp3.Headers;

/** The headers of a request being built, in OkHttp's Headers.Builder. */
public final class HeadersBuilder {
    public final Headers.Builder builder = new Headers.Builder();
}
