package unnamed;

import java.io.File;

/**
 * One clip a bounce job renders, with the file it writes the clip's audio to.
 */
final class ClipBounceEntry {
    private final ClipEditorBase editor;
    private final File file;

    ClipBounceEntry(final ClipEditorBase editor, final File file) {
        this.editor = editor;
        this.file = file;
    }

    public ClipEditorBase getEditor() {
        return this.editor;
    }

    public File getFile() {
        return this.file;
    }
}
