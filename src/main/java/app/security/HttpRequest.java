/*
 * Converts a RequestBuilder into an OkHttp Request once, when it is constructed, so later builder
 * changes do not reach it.
 */
package app.security;

import okhttp3.Request;

/** The built request, as OkHttp's Request. */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(RequestBuilder builder) {
        this.request = new Request.Builder()
                .url(builder.url)
                .method(builder.method, builder.body)
                .headers(builder.headers.builder.build())
                .build();
    }
}
