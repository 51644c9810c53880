package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Computes the hash a file is recognised by.
 */
public interface PositionBase {

    byte[] hash(File file) throws IOException;
}
