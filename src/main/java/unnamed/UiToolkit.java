package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * The user interface toolkit of the running application.
 */
public final class UiToolkit {

    private static final UiToolkit INSTANCE = new UiToolkit();

    private UiToolkit() {
    }

    public static UiToolkit getInstance() {
        return INSTANCE;
    }

    /** Whether the caller runs on the application's user interface thread. */
    public boolean isOnUiThread() {
        return StudioApplication.getInstance().isOnUiThread();
    }
}
