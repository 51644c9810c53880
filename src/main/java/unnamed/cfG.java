package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keyboard shortcuts read from the files of a folder that end in an extension, such as the
 * user's own shortcut files.
 */
public class cfG {

    private final File folder;
    private final String extension;

    public cfG(File folder, String extension) {
        this.folder = folder;
        this.extension = extension;
    }

    /** The shortcut files in the folder, by name; none when the folder does not exist. */
    public List<File> getFiles() {
        final File[] files = folder.listFiles((dir, name) -> name.endsWith("." + extension));
        if (files == null)
            return Collections.emptyList();
        Arrays.sort(files);
        return Arrays.asList(files);
    }
}
