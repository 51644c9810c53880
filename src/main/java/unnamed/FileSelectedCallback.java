package unnamed;

import java.io.File;

/**
 * Hears which local file a cached resource was loaded into.
 */
public interface FileSelectedCallback {
  void onFileSelected(File file);
}
