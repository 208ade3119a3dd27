package pools;

/** Glide's bitmap pool under the name the decoder code uses. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
