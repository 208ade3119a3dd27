/*
 * Mutable, chainable holder that HttpRequest reads to build the request.
 */
package app.security;

import headers.HeadersBuilder;

import okhttp3.RequestBody;

/** A request being built: its url, method, body and headers. */
public final class RequestBuilder {
    public final HeadersBuilder headers = new HeadersBuilder();
    public String url;
    /**
     * The request is a GET with no body until method is called. That call replaces both together,
     * so the body must fit the method.
     */
    public String method = "GET";
    public RequestBody body;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }
}
