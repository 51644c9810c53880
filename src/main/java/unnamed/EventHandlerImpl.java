package unnamed;

/**
 * Redraws a timeline editor view whenever its track view reports an event.
 */
class EventHandlerImpl implements EventHandler {
    private final TimelineEditorView view;

    EventHandlerImpl(TimelineEditorView view) {
        this.view = view;
    }

    @Override
    public void eventOccurred(Object event) {
        view.repaint();
    }
}
