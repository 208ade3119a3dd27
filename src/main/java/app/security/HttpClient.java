package app.security;

import okhttp3.OkHttpClient;

/** The HTTP client: OkHttp's with its defaults. */
public final class HttpClient extends OkHttpClient {
}
