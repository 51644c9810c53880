package unnamed;

/**
 * Updates the fold action's label of a note lane editor whenever its fold mode changes.
 */
class NoteLaneFoldListener implements EventHandler {
    private final NoteLaneEditor editor;

    NoteLaneFoldListener(NoteLaneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void eventOccurred(Object event) {
        editor.updateFoldLabel((NoteLaneFilter) editor.getEditorState().getFoldMode().getValue());
    }
}
