package unnamed;

/**
 * Listens to the selection model of a note editor: each change of the selected clips makes the editor sync its items
 * and current clip with the selection.
 */
public class NoteEditorSelectionListener implements EventHandler {
	private final AbstractNoteEditor editor;

	public NoteEditorSelectionListener(final AbstractNoteEditor editor) {
		this.editor = editor;
	}

	@Override
	public void eventOccurred(final Object event) {
		editor.syncSelection();
	}
}
