package cache;

/** Glide's memory cache under the name the configuration holder uses. */
public interface MemoryCache extends com.bumptech.glide.load.engine.cache.MemoryCache {
}
