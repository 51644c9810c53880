package unnamed;

/**
 * The inspector tab that lists a device's modulation destinations; it is built for the device's details.
 */
public class DestinationsTab extends StackBox {
    private final DeviceDetails details;

    protected DestinationsTab(final DeviceDetails details) {
        super(false, 0L);
        this.details = details;
    }

    public static DestinationsTab create(final DeviceDetails details) {
        return new DestinationsTab(details);
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
