package unnamed;

/**
 * Redraws a timeline editor view when one of its mode toggles changes.
 */
class ToggleListener implements EventListener {
    private final TimelineEditorView view;

    ToggleListener(TimelineEditorView view) {
        this.view = view;
    }

    @Override
    public void eventOccurred(Object event) {
        view.repaint();
    }
}
