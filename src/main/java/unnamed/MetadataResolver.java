package unnamed;

import java.io.File;

/**
 * Knows the type of some files before their names are looked at, such as the files an index
 * has read; null for the others.
 */
public interface MetadataResolver {

    FileType2 lookup(CacheFile cacheFile);

    FileType2 lookupByFile(File file);
}
