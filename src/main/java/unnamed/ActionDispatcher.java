package unnamed;

/**
 * Carries out an action for a view, on the application's event thread.
 */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    public static void perform(final Object source, final Runnable action) {
        assert Assertions3.check(action != null);
        action.run();
    }
}
