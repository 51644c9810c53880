package unnamed;

import java.text.MessageFormat;

/**
 * Message dialogs of the application, found by the key of their text. The dummy windowing system
 * has no screen to show them on, so the text goes to the log: a notice is then done with, while a
 * dialog that asks for a choice stays unanswered and none of its actions runs.
 */
public final class Dialogs {

    private Dialogs() {
    }

    /** The localized text of the key, with the arguments put in. */
    static String text(String key, Object[] args) {
        final String pattern = AppContext.getString(key);
        if (pattern == null || pattern.equals(key)) {
            // Without the text of the key, the key and its arguments are shown.
            return args != null && args.length > 0 ? key + ": " + java.util.Arrays.toString(args) : key;
        }
        return args != null && args.length > 0 ? MessageFormat.format(pattern, args) : pattern;
    }

    public static void showError(Object parent, String key, Object[] args) {
        Assert.log.error(text(key, args));
    }

    /** A notice: once it is read, the action runs. */
    public static void showNotice(Object parent, String key, Object[] args, Runnable then) {
        Assert.log.info(text(key, args));
        if (then != null) {
            then.run();
        }
    }

    /** A message that the user accepts or dismisses. */
    public static void showMessage(Object parent, String key, Object[] args, Runnable onAccept, Runnable onDismiss) {
        ask(key, args);
    }

    public static void show(Object parent, String key, Object[] args, Runnable onAccept, Runnable onDismiss) {
        ask(key, args);
    }

    public static void showOptions(Object parent, String key, Object[] args, Runnable onAccept, String alternative) {
        ask(key, args);
    }

    /** A question with two or three answers, the last one being no. */
    public static void prompt(Object parent, String key, Object[] args, Runnable... answers) {
        ask(key, args);
    }

    private static void ask(String key, Object[] args) {
        Assert.log.info(text(key, args) + " (waiting for an answer)");
    }
}
