package unnamed;

/**
 * The type of the location roots of the browser's template devices.
 */
public class DeviceFactory extends ResultBase implements Summary, PageHandle, Marker, DeviceTypePanel {

    public static final DeviceFactory INSTANCE = new DeviceFactory();

    private DeviceFactory() {
        super("all_templates_location", 0);
    }

    @Override
    protected Class instanceClass() {
        return AllTemplatesLocation.class;
    }
}
