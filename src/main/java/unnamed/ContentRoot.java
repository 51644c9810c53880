package unnamed;

import java.io.File;

/**
 * The folder that a library's content lies in.
 */
public interface ContentRoot {
    File getDirectory();
}
