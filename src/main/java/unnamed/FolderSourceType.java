/*
 * Singleton source type named folder, in the LOCAL category, that turns a URL string into a
 * FolderSource over a File.
 */
package unnamed;

import java.io.File;

public class FolderSourceType extends SourceType {
   private static final FolderSourceType INSTANCE = new FolderSourceType();

   public static FolderSourceType getInstance() {
      return INSTANCE;
   }

   private FolderSourceType() {
      super("folder", SourceCategory.LOCAL);
   }

   @Override
   public LibrarySource createSource(SourceLocation location, String url, int userId, SourceContext context) {
      // The url string is used directly as a file path, and userId and context are ignored.
      return new FolderSource(new File(url), location);
   }
}
