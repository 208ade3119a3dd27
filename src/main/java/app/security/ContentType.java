package app.security;

import okhttp3.MediaType;

/** A content type, as OkHttp's MediaType. */
public final class ContentType {
    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
