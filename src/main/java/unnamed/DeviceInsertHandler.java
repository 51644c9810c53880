package unnamed;

/**
 * Hears the end of an insertion of devices made for a device type: once they are in, the type
 * is activated again in the editor context the insertion came from, so the focus follows the
 * inserted devices.
 */
public class DeviceInsertHandler implements ResultCallback {
    private final EditorContext context;
    private final AbstractDeviceType type;

    private DeviceInsertHandler(final EditorContext context, final AbstractDeviceType type) {
        this.context = context;
        this.type = type;
    }

    public static DeviceInsertHandler create(final EditorContext context, final AbstractDeviceType type) {
        return new DeviceInsertHandler(context, type);
    }

    @Override
    public void onResult(final Object result) {
        type.activate(context);
    }

    @Override
    public void onError(final Exception error) {
        error.printStackTrace();
    }
}
