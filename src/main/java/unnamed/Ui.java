package unnamed;

import java.util.Timer;

/**
 * The user interface as code outside the widgets reaches it: the UI thread of the running
 * application, its texts, a timer for periodic work and the layout setting. INSTANCE is also the
 * type the float widgets module registers for it.
 */
public class Ui extends Device2<Object> {

    public static final Ui INSTANCE = new Ui();

    private static final Timer timer = new Timer("UI timer", true);

    private boolean alternativeLayout;

    private Ui() {
        super("ui", 0);
    }

    public static Ui get() {
        return INSTANCE;
    }

    /** Whether the caller runs on the UI thread of the running application. */
    public static boolean isUiThread() {
        final AppContext app = AppContext.Oxt();
        return app != null && app.isUiThread();
    }

    /** The same as isUiThread. */
    public static boolean isCurrent() {
        return isUiThread();
    }

    /** Runs the work later on the UI thread. */
    public static void invokeLater(Runnable work) {
        AppContext.Oxt().runLater(work);
    }

    /** A timer for periodic work; its thread is a daemon, so it does not keep the program alive. */
    public static Timer getTimer() {
        return timer;
    }

    /** The running application. */
    public static AppContext getContext() {
        return AppContext.Oxt();
    }

    /** The text of the key in the user's language. */
    public static String text(String key) {
        return AppContext.translate(key);
    }

    /** Whether sections are laid out in their alternative form. */
    public boolean isAlternativeLayout() {
        return alternativeLayout;
    }

    public void setAlternativeLayout(boolean alternativeLayout) {
        this.alternativeLayout = alternativeLayout;
    }
}
