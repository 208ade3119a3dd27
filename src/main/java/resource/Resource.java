package resource;

/** A Glide resource under the name the decoder code uses. */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
