package app.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Glide's request options, with a transformation that may be required or optional. */
public final class RequestOptions extends com.bumptech.glide.request.RequestOptions {
    public RequestOptions transform(Transformation<Bitmap> transformation, boolean isRequired) {
        return (RequestOptions) (isRequired ? transform(transformation) : optionalTransform(transformation));
    }
}
