package unnamed;

/**
 * Values that never change.
 */
public final class Observables {
    /** Always true; it never changes, so listening to it tells nothing. */
    public static final Listenable FIXED = new Listenable() {
        @Override
        public void addListener(EventListener listener) {
        }

        @Override
        public void removeListener(EventListener listener) {
        }

        @Override
        public boolean isObservable() {
            return false;
        }

        @Override
        public Object getValue() {
            return Boolean.TRUE;
        }
    };

    private Observables() {
    }
}
