package unnamed;

import java.io.File;

/**
 * A folder the file browser lists among its locations.
 */
public interface Location {
  File getFile();
}
