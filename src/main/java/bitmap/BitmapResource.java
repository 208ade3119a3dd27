/*
 * Exposes Glide's bitmap resource under the app's own Resource type and passes every call straight
 * to the wrapped one.
 */
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

/** A pooled bitmap as a resource; Glide's BitmapResource does the work. */
public final class BitmapResource implements Resource<Bitmap> {
    private final com.bumptech.glide.load.resource.bitmap.BitmapResource resource;

    /**
     * The constructor is private, so obtain is the only way in and the wrapped resource is never
     * null.
     */
    private BitmapResource(com.bumptech.glide.load.resource.bitmap.BitmapResource resource) {
        this.resource = resource;
    }

    /** null for a null bitmap, as Glide's obtain gives. */
    public static BitmapResource obtain(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        com.bumptech.glide.load.resource.bitmap.BitmapResource resource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, pool);
        return resource == null ? null : new BitmapResource(resource);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Bitmap get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        // Glide's reckoning of the bitmap's size in bytes.
        return resource.getSize();
    }

    @Override
    public void recycle() {
        // Glide puts the bitmap back in the pool, so neither the bitmap nor this resource may be
        // used afterwards.
        resource.recycle();
    }
}
