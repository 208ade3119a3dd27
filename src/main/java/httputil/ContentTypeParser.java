package httputil;

import app.security.ContentType;

import okhttp3.MediaType;

/** Parses a content type such as "text/plain". */
public final class ContentTypeParser {
    private ContentTypeParser() {
    }

    public static ContentType parse(String contentType) {
        return new ContentType(MediaType.get(contentType));
    }
}
