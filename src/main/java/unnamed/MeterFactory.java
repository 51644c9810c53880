package unnamed;

/**
 * Makes level meters: the meter of a device chain for mixer strips, and, as a factory of the
 * widget registry, the meter widget of a value.
 */
public class MeterFactory extends WidgetFactory {

    public MeterFactory() {
    }

    /** The level meter of the chain. */
    public static LevelMeter create(final NestedDeviceChain chain) {
        return new LevelMeter(chain);
    }

    @Override
    public String getLabel() {
        return "Meter";
    }
}
