package unnamed;

/**
 * The inspector tab that lists a device's built-in modulators; it is built for the device's details.
 */
public class ModulationsTab extends StackBox {
    private final DeviceDetails details;

    protected ModulationsTab(final DeviceDetails details) {
        super(false, 0L);
        this.details = details;
    }

    public static ModulationsTab create(final DeviceDetails details) {
        return new ModulationsTab(details);
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
