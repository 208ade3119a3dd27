package app.security;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Collects the parts of a multipart body; each part is a form field named after its file. */
public final class MultipartBuilder {
    public final String boundary = UUID.randomUUID().toString();
    public ContentType type = MultipartRequestBody.MIXED;
    public final List parts = new ArrayList();

    public MultipartBuilder setType(ContentType type) {
        this.type = type;
        return this;
    }

    public MultipartBuilder addPart(String fileName, RequestBody body) {
        parts.add(MultipartBody.Part.createFormData(fileName, fileName, body));
        return this;
    }
}
