/*
 * Builds OkHttp's MultipartBody once from a boundary, a type and the collected parts, then lets
 * that body answer type, length and writing.
 */
package app.security;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A multipart request body; OkHttp's MultipartBody writes it. */
public final class MultipartRequestBody extends RequestBody {
    public static final ContentType MIXED = new ContentType(MultipartBody.MIXED);
    public static final ContentType FORM = new ContentType(MultipartBody.FORM);

    private final MultipartBody body;

    public MultipartRequestBody(String boundary, ContentType type, List parts) {
        // OkHttp refuses a type that is not multipart.
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary).setType(type.mediaType);
        for (Object part : parts) {
            // Each item must be a MultipartBody.Part, as MultipartBuilder adds them.
            builder.addPart((MultipartBody.Part) part);
        }
        // With no parts, OkHttp's build throws.
        this.body = builder.build();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // This is -1 when any part's length is unknown.
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
