package unnamed;

/**
 * Callbacks for edits whose callers need no answer.
 */
public final class DefaultCallbacks {

    private DefaultCallbacks() {
    }

    /**
     * The callback of an edit of a device list that needs no answer: failures are logged.
     */
    public static Callback2 forList(final Object list) {
        return new Callback2() {
            @Override
            public void onSuccess(final Object result) {
                // the list shows the change itself
            }

            @Override
            public void onFailure(final Exception error) {
                Asserts.LOG.error("Could not change " + list, error);
            }
        };
    }
}
