package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Makes the note track editors of a document: an editor of a clip-editor target, shown in the
 * document's open view and hosted by the view context it is made in.
 */
public class NoteEditorFactory {
    private final ProjectDocument document;

    public NoteEditorFactory(final ProjectDocument document) {
        assert Assertions3.check(document != null);
        this.document = document;
    }

    /** The editors made, by the context they were made in and their target. */
    private static final java.util.Map<ViewContext, java.util.Map<MidiNoteTarget, TrackNoteEditor>> editors = new java.util.WeakHashMap<>();

    /**
     * The editor of the target in the context, made once and kept while the context is in use;
     * null when the target is not a clip-editor target.
     */
    public TrackNoteEditor create(final ViewContext context, final MidiNoteTarget target) {
        if (!(target instanceof ClipEditTarget)) {
            return null;
        }
        final AbstractDocumentView view = StudioApplication.getInstance().getDocumentView(document);
        return editors.computeIfAbsent(context, made -> new java.util.HashMap<>())
            .computeIfAbsent(target, made -> new TrackNoteEditor(view, context, (ClipEditTarget) target));
    }
}
