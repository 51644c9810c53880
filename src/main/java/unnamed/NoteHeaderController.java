package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.SplitTool;

/**
 * The controller of a clip editor panel's note header: the panel, the document it edits, the
 * split tool of its timeline and the layout host the header sits in.
 */
public final class NoteHeaderController
{
    private final ClipNoteEditorPanel editor;

    private final ProjectDocument document;

    private final SplitTool splitTool;

    private final TimelineLayoutHost host;

    public NoteHeaderController( final ClipNoteEditorPanel editor, final ProjectDocument document, final SplitTool splitTool,
        final TimelineLayoutHost host )
    {
        this.editor = editor;
        this.document = document;
        this.splitTool = splitTool;
        this.host = host;
    }
}
