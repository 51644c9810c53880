/*
 * Filename filter that accepts any name ending in .collection, matched case-sensitively. The
 * directory argument and the owner play no part in the test.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class CollectionFileFilter implements FilenameFilter {
   final CollectionLibrary owner;

   CollectionFileFilter(CollectionLibrary owner) {
      this.owner = owner;
   }

   @Override
   public boolean accept(File f, String n) {
      return n.endsWith(".collection");
   }
}
