/*
 * Read-only view of a host configuration: its label, executable, file location, identifier and
 * icon, and whether it is enabled and available.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import java.io.File;

public interface PluginHostConfig extends Labeled, FileLocated {
    @Override
    String getLabel();

    File getExecutable();

    @Override
    LocalFileLocation getFileLocation();

    String getIdentifier();

    boolean isEnabled();

    LabelValue getIcon();

    boolean isAvailable();
}
