package pool;

/** Glide's bitmap pool under the name the configuration holder uses. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
