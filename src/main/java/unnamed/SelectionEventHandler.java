package unnamed;

/**
 * Listens to the document manager's active view: a change (a {@link ValuePair3} of new and old
 * view) switches the main window to the new project.
 */
public class SelectionEventHandler implements EventHandler {
    private MainWindow mainWindow;

    public SelectionEventHandler(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void eventOccurred(Object event) {
        final ValuePair3 change = (ValuePair3) event;
        mainWindow.switchProject((AbstractDocumentView) change.getFirst(), (AbstractDocumentView) change.getSecond());
    }
}
