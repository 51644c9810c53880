package unnamed;

/**
 * Paused panel listener, as its callers use it.
 */
public class PausedPanelListener {
    private MainWindow mainWindow;

    public PausedPanelListener(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

}
