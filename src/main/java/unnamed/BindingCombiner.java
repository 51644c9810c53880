package unnamed;

/**
 * Combines the callbacks of a binding with the source it inherits.
 */
final class BindingCombiner {

    private BindingCombiner() {
    }

    /**
     * A source that follows the inherited source, with the callbacks of both lists kept for it. The
     * lists are read when the source is made, so later additions to them are not seen.
     */
    static ValueSource combine(final CallbackList first, final CallbackList second, final ValueSource source) {
        final CallbackList callbacks = new CallbackList();
        callbacks.addAll(first);
        for (final Object callback : second.getItems()) {
            if (!callbacks.contains((SearchIndexManager) callback))
                callbacks.add((SearchIndexManager) callback);
        }
        return new ValueSource() {
            @Override
            public void addListener(final EventListener listener) {
                source.addListener(listener);
            }

            @Override
            public void removeListener(final EventListener listener) {
                source.removeListener(listener);
            }

            @Override
            public boolean isObservable() {
                return source.isObservable();
            }

            @Override
            public String toString() {
                return source + " with " + callbacks.getItems();
            }
        };
    }
}
