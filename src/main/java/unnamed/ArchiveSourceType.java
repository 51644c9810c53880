package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Singleton source type for zip archives on the local disk; an archive is unpacked once and read
 * like a folder.
 */
public class ArchiveSourceType extends SourceType {
   private static final ArchiveSourceType INSTANCE = new ArchiveSourceType();

   public static ArchiveSourceType getInstance() {
      return INSTANCE;
   }

   private ArchiveSourceType() {
      super("archive", SourceCategory.LOCAL);
   }

   @Override
   public LibrarySource createSource(SourceLocation location, String url, int userId, SourceContext context) {
      try {
         final CacheFile root = ArchiveFileSystem.getInstance().getRoot(CacheFile.forFile(new File(url)));
         return new FolderSource(root.getFile(), location);
      } catch (IOException e) {
         throw new UncheckedIOException("Could not open archive " + url, e);
      }
   }
}
