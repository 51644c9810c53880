package unnamed;

/**
 * Error dialogs, found by the key of their text. One that offers an action runs it only if the
 * user chooses it.
 */
public final class ErrorDialogs {

    private ErrorDialogs() {
    }

    public static void show(Object parent, String key) {
        show(parent, key, null);
    }

    public static void show(Object parent, String key, Object[] args) {
        Dialogs.showError(parent, key, args);
    }

    public static void show(Object parent, String key, Object[] args, Runnable action) {
        Dialogs.showMessage(parent, key, args, action, null);
    }
}
