package unnamed;

/**
 * A value that is always false, can't be set and never changes.
 */
public final class EmptyListenable implements Listenable {

    public static final EmptyListenable INSTANCE = new EmptyListenable();

    private EmptyListenable() {
    }

    @Override
    public Object getValue() {
        return Boolean.FALSE;
    }

    @Override
    public boolean isObservable() {
        return false;
    }

    @Override
    public void addListener(final EventListener listener) {
    }

    @Override
    public void removeListener(final EventListener listener) {
    }
}
