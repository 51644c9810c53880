package unnamed;

/**
 * A source whose value and listeners cannot change; every mutating call throws.
 */
public abstract class ConstantValue implements MeterSource {

    @Override
    public void setValue(final Object o) {
        throw new IllegalStateException("this class is constant.");
    }

    /**
     * Not observable, so callers should not register listeners.
     */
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
