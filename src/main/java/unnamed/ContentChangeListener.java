package unnamed;

/**
 * Listens to the content a widget shows (a clip's state, the document's events): each change
 * repaints the widget, so it shows the content as it is now.
 */
public class ContentChangeListener implements EventHandler {

    private final Component owner;

    public ContentChangeListener(final Component owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.repaint();
    }
}
