package unnamed;

import java.io.File;

/**
 * Callback for loading a file, with or without a load result.
 */
public interface FileLoadCallback {
   void loadWithResult(File file, LoadResult result);

   void load(File file);
}
