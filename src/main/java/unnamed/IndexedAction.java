package unnamed;

import java.util.function.IntConsumer;

/**
 * An indexed action with an icon (such as "select project n"); a window registers the handler
 * that gets the index of the action run.
 */
public class IndexedAction extends IndexedActionDef {

    public IndexedAction(String name, String iconPath, boolean global, int count) {
        super(name, iconPath, global, count);
    }

    /** Binds the handler that runs the action for the window. */
    public void register(MainWindow mainWindow, IntConsumer handler) {
        bind(mainWindow, handler);
    }
}
