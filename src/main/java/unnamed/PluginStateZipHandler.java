/*
 * Extracts zip entries under the plugin-states/ prefix into the state directory and passes every
 * other entry to handleOtherEntry. Each target path is checked to stay inside that directory.
 * Writing runs under a per-file lock from a queue shared by all handlers, and a file that already
 * exists is kept, not overwritten.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class PluginStateZipHandler extends ZipEntryHandler {

  public static final RetryingTaskQueue fileLocks
      = new RetryingTaskQueue(10);

  @Override
  public void handleEntry(ZipInputStream zipInputStream, CacheFile cacheFile, ZipEntry zipEntry, byte[] data) throws IOException {
    final String entryName = zipEntry.getName();
    if (entryName.startsWith("plugin-states/")) {
      String fileName = entryName.substring("plugin-states/".length());
      final File stateFile = new File(UndoRegistry.getStateDirectory(), fileName);
      // Canonical paths resolve .. parts, so a name like plugin-states/../x lands outside and is
      // rejected with IOException.
      if (!isWithin(new File(UndoRegistry.getStateDirectory(), ""), stateFile)) {
        throw new IOException("Zip entry outside of plug-in state directory: " + entryName);
      }
      try {
        fileLocks.runLocked(stateFile, () -> saveStateFile(zipInputStream, zipEntry, data, stateFile));
      } catch (Exception e) {
        // Anything that is not an IOException is wrapped in IllegalStateException, so the method
        // still declares only IOException.
        assert Asserts.isTrue(e instanceof IOException);
        if (e instanceof IOException) {
          throw (IOException) e;
        }
        throw new IllegalStateException(e);
      }
    } else {
      handleOtherEntry(zipInputStream, cacheFile, zipEntry, data);
    }
  }

  protected abstract void handleOtherEntry(ZipInputStream zipInputStream, CacheFile cacheFile, ZipEntry zipEntry, byte[] data) throws IOException;

  private static boolean isWithin(File baseDir, File file) throws IOException {
    final String basePath = baseDir.getCanonicalPath();
    final String filePath = file.getCanonicalPath();
    if (filePath.equals(basePath)) {
      return true;
    }
    // The added separator keeps a sibling such as /states2 from passing as inside /states.
    final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return filePath.startsWith(prefix);
  }

  private void saveStateFile(ZipInputStream zipInputStream, ZipEntry zipEntry, byte[] data, File stateFile) throws IOException {
    if (!stateFile.isFile()) {
      final CacheFile targetFile = CacheFile.open(stateFile);
      extractEntry(zipInputStream, zipEntry, data, targetFile);
    }
  }
}
