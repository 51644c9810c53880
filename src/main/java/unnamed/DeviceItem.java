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

    /** The device the item stands for: a device list's item is the device as the lists show it. */
    default DeviceItem getDevice() {
        return this;
    }

    /** The device's title: a label of its name. */
    default LabelValue getTitle() {
        return new TextLabel(getName());
    }
}
