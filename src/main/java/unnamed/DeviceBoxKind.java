package unnamed;

/**
 * Widget type of the device boxes (AbstractDevice2): the one descriptor their layout, text, style,
 * bounds, input and timing accessors hand out; a box stands for its own node of this type.
 */
public final class DeviceBoxKind extends WidgetType implements KindContext {

    public static final DeviceBoxKind instance = new DeviceBoxKind();

    private DeviceBoxKind() {
        super("device_box", 0);
    }

    /** The box as a node of this type: a device box is its own node. */
    public Object wrap(final com.drarovan.ramona.core.Context2 object) {
        return object;
    }
}
