package pool;

/** Glide's array pool under the name the configuration holders use. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
