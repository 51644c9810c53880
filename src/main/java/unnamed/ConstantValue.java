/*
 * A read-only MeterSource holding one value, possibly null, fixed at construction; it reports
 * itself as neither observable nor settable, and any attempt to set the value or to add or remove
 * a listener throws IllegalStateException.
 */
package unnamed;

public class ConstantValue implements MeterSource {

    /**
     * Built with the no-argument constructor, so the shared instance's value is null.
     */
    private static final ConstantValue INSTANCE = new ConstantValue();

    private final Object value;

    public ConstantValue() {
        this(null);
    }

    public ConstantValue(final Object value) {
        this.value = value;
    }

    /** The shared constant without a value. */
    public static ConstantValue getInstance() {
        return INSTANCE;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(final Object o) {
        throw new IllegalStateException("this class is constant.");
    }

    @Override
    public boolean isObservable() {
        return false;
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public void addListener(final EventListener eventListener) {
        throw new IllegalStateException("this class is constant.");
    }

    @Override
    public void removeListener(final EventListener eventListener) {
        throw new IllegalStateException("this class is constant.");
    }
}
