package unnamed;

/**
 * Context listener, as its callers use it.
 */
public class ContextListener {
    private MainWindow mainWindow;

    public ContextListener(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

}
