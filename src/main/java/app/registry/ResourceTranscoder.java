package app.registry;

import common.Options;
import com.bumptech.glide.load.engine.Resource;

/** Turns a decoded resource into the resource type a request asked for. */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
