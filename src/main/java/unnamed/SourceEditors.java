package unnamed;

/**
 * Makes the inspector rows of source editors.
 */
public final class SourceEditors {
    private SourceEditors() {
    }

    /** The editor's view, padded like the other inspector rows. */
    public static Component createView(final SourceEditor editor) {
        return PaddedBox.uniform(editor.createView(), 3);
    }
}
