package unnamed;

/**
 * Sidebar builder, as its callers use it.
 */
public class SidebarBuilder {
    private MainWindow mainWindow;

    public SidebarBuilder(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

}
