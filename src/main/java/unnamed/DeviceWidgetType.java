package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The type of device widgets, which makes copies of them.
 */
public final class DeviceWidgetType extends TypeDescriptor {

    public static final DeviceWidgetType INSTANCE = new DeviceWidgetType();

    private DeviceWidgetType() {
    }

    /** A deep copy of the widget; a widget that is not a group is shared as it is. */
    public Object copy(Context2 source) {
        return source instanceof Group ? ((Group) source).copy(com.drarovan.ramona.core.CopyMode.DEEP) : source;
    }
}
