package pools;

/** Glide's array pool under the name the decoder code uses. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
