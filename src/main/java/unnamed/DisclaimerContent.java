package unnamed;

/**
 * The disclaimer that is shown over a project, at most one at a time. Closing it runs the work
 * that waited for it.
 */
public class DisclaimerContent {

    private static final ValueHolder3 current = new ValueHolder3(null) {
    };

    private final PanelContext context;

    public DisclaimerContent(PanelContext context) {
        this.context = context;
    }

    /** The disclaimer shown now; its value is null when none is. */
    public static ValueHolder3 current() {
        return current;
    }

    public PanelContext getContext() {
        return context;
    }

    /** Closes the disclaimer shown now, if any, and then runs the work. */
    public static void closeThen(Runnable then) {
        current.setValue(null);
        then.run();
    }
}
