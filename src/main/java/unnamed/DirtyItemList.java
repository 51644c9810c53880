package unnamed;

import java.util.ArrayList;

/**
 * The device snapshots that changed a settings profile since it was last saved, in the order they
 * came.
 */
public class DirtyItemList extends ArrayList<DeviceSnapshot> implements MessageList<DeviceSnapshot> {
}
