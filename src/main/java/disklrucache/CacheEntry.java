package disklrucache;

import java.io.File;

/** One cache entry: who edits it, whether it was ever written, and its files being written. */
public final class CacheEntry {
    public Object currentEditor;
    public boolean readable;
    public final File[] dirtyFiles;

    public CacheEntry(File[] dirtyFiles) {
        this.dirtyFiles = dirtyFiles;
    }
}
