package unnamed;

import java.io.File;

/**
 * A device preset found by a preset search: its name and file.
 */
public interface Preset {
    String getName();

    File getFile();
}
