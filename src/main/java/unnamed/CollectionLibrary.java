package unnamed;

import java.io.File;

/**
 * A folder of collection files (".collection").
 */
class CollectionLibrary {
   private final File folder;

   CollectionLibrary(final File folder) {
      this.folder = folder;
   }

   /** The collection files in the folder; none when the folder cannot be read. */
   File[] listCollectionFiles() {
      final File[] files = folder.listFiles(new CollectionFileFilter(this));
      return files == null ? new File[0] : files;
   }
}
