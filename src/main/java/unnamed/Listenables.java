package unnamed;

/**
 * Shared listenables.
 */
public final class Listenables {

    /** A listenable that never changes: listeners are accepted and never called. */
    public static final Listenable EMPTY = new Listenable() {
        @Override
        public void addListener(final EventListener listener) {
        }

        @Override
        public void removeListener(final EventListener listener) {
        }
    };

    private Listenables() {
    }
}
