package unnamed;

/**
 * The controller of a lane header of a clip editor panel: the panel, what the header is made for
 * and the slot container of the lane.
 */
public final class LaneHeaderController
{
    private final ClipNoteEditorPanel editor;

    private final HeaderSource source;

    private final AbstractSlotContainer container;

    public LaneHeaderController( final ClipNoteEditorPanel editor, final HeaderSource source, final AbstractSlotContainer container )
    {
        this.editor = editor;
        this.source = source;
        this.container = container;
    }
}
