package unnamed;

import java.util.Collection;

/**
 * A device as the device lists show it: its name, the name of its icon and the tags it is found
 * by.
 */
public interface DeviceItem {

    String getName();

    String getIconName();

    Collection getTags();
}
