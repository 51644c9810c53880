package unnamed;

import java.io.File;

/**
 * Told the result of a file chooser.
 */
public interface FileChooserCallback {

    void onFileChosen(File file);

    void onCancel();
}
