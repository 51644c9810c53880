package unnamed;

/**
 * Expand listener, as its callers use it.
 */
public class ExpandListener {
    private MainWindow mainWindow;

    public ExpandListener(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

}
