package common;

/** The decode options a transcode is given: Glide's, wrapped. */
public final class Options {
    public final com.bumptech.glide.load.Options options;

    public Options(com.bumptech.glide.load.Options options) {
        this.options = options;
    }
}
