package unnamed;

/**
 * Warnings that only inform: the text goes to the log and the action that follows runs at once.
 */
public final class MessageDialogs {

    private MessageDialogs() {
    }

    public static void showWarning(Object parent, String key, Object[] args, Runnable then) {
        Assert.log.warn(Dialogs.text(key, args));
        if (then != null) {
            then.run();
        }
    }
}
