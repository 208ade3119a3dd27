package app.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** The intro pictures fill their page, cropped around the centre. */
public final class BitmapTransform extends CenterCrop {
}
