package disklrucache;

import java.io.File;

/** The disk cache an entry editor writes into: its folder and the number of files an entry has. */
public final class DiskLruCache {
    public final File directory;
    public final int valueCount;

    public DiskLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Ends the editor's edit. This cache keeps no journal, so there is nothing to record. */
    public static void completeEdit(DiskLruCache cache, Object editor, boolean success) {
    }
}
