package unnamed;

/**
 * The note track a clip slot model shows for a paint target: the note editor's clip layer over
 * the target's clip, made in the view options of the slot's context.
 */
public class SlotTrack extends NoteEditorClipLayer {

    public SlotTrack(final AbstractDocumentView documentView, final ViewOptions options, final PaintTarget target) {
        super(documentView, options, target);
    }
}
