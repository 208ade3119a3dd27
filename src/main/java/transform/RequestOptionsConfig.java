package transform;

import com.bumptech.glide.request.RequestOptions;

/** The options the result dialog's images load with: Glide's defaults. */
public final class RequestOptionsConfig extends RequestOptions {
}
