package unnamed;

/**
 * Listens to the document of the main window's active project: a change of the document, such
 * as a new name or file, updates the window title.
 */
public class DocumentEventHandler implements EventHandler {

    private final MainWindow mainWindow;

    public DocumentEventHandler(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void eventOccurred(Object event) {
        mainWindow.updateTitle();
    }
}
