package unnamed;

import java.io.File;

/**
 * Told by the plug-in host connection about a file whose load is under way: load when the host
 * answered, loadWithResult when it stopped responding, with the action that aborts the load.
 */
public interface FileLoadCallback {
   void loadWithResult(File file, Runnable abort);

   void load(File file);
}
