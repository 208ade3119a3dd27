/*
 * Wraps one OkHttp call that the client makes for the request's inner request, and forwards each
 * Call method except clone to it. The client and request are kept so that clone can ask the client
 * for a fresh underlying call.
 */
package httpcall;

import app.security.HttpClient;
import app.security.HttpRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/** One call of a request on the client; OkHttp's call does the work. */
public final class HttpCall implements Call {
    private final HttpClient client;
    private final HttpRequest request;
    private final Call call;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        // The underlying call is made once, here; OkHttp refuses to execute or enqueue the same
        // call twice, so a repeat needs clone.
        this.call = client.newCall(request.request);
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        call.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        // The new wrapper gets a new underlying call from the client, so it can run even after
        // this one has executed or been canceled.
        return new HttpCall(client, request, false);
    }
}
