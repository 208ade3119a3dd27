package cache;

/** Glide's disk-cache factory under the name the configuration holder uses. */
public interface DiskCacheFactory extends com.bumptech.glide.load.engine.cache.DiskCache.Factory {
}
