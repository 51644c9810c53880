package unnamed;

/**
 * Forwards value events to a ValueEditor; events must be ValuePair3 whose first element is a
 * Double.
 */
class ValueEditorListener implements EventHandler {

    final ValueEditor owner;

    ValueEditorListener(final ValueEditor editor) {
        this.owner = editor;
    }

    // forwards the first value of the pair to the owning editor
    public void handleValue(final ValuePair3 valuePair3) {
        this.owner.onValueChanged(((Double) valuePair3.getFirst()).doubleValue());
    }

    @Override
    public void eventOccurred(final Object o) {
        this.handleValue((ValuePair3) o);
    }
}
