package unnamed;

/**
 * Receives the quantized positions of a clip editor's notes.
 */
public class QuantizeOperation {

    final ClipEditorBase editor;

    public QuantizeOperation(final ClipEditorBase editor) {
        this.editor = editor;
    }
}
