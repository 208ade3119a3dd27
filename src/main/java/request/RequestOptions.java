package request;

/** Glide's default request options under the name the context holder uses. */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}
