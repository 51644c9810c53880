package unnamed;

import java.io.File;

/**
 * A disk volume as the file browser lists it: its root folder and the name it is shown with.
 */
public class DiskVolume {
    private final File root;
    private final String name;

    public DiskVolume(File root, String name) {
        this.root = root;
        this.name = name;
    }

    public File getRoot() {
        return root;
    }

    public String getName() {
        return name;
    }
}
