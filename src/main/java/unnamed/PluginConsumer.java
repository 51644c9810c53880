package unnamed;

import java.io.File;
import java.util.List;

/**
 * What a subscriber of a plug-in metadata store gets for each file read: the file and the errors
 * met reading it.
 */
public interface PluginConsumer {

    File getFile();

    List<String> getErrors();
}
