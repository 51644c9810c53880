package unnamed;

/**
 * The meter a grid uses when nothing else gives one: a settable, observable value that starts
 * as the value given.
 */
public class DefaultMeterSource extends ValueCell implements MeterSource {
    public DefaultMeterSource(final Object meter) {
        super(meter);
    }
}
