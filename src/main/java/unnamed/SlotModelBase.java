package unnamed;

import com.drarovan.ramona.core.SlotContext;

/**
 * Base of slot models: a slot container for a document view and a slot context, whose items can
 * be selected and dragged unless a model says otherwise, shown with its own settings.
 */
public abstract class SlotModelBase extends AbstractSlotContainer {

    private final AbstractDocumentView documentView;
    private final SlotContext slotContext;

    protected SlotModelBase(final AbstractDocumentView documentView, final SlotContext slotContext) {
        super(documentView, slotContext);
        this.documentView = documentView;
        this.slotContext = slotContext;
    }

    public AbstractDocumentView getDocumentView() {
        return documentView;
    }

    public SlotContext getSlotContext() {
        return slotContext;
    }

    public boolean isSelectable() {
        return true;
    }

    public boolean isDraggable() {
        return true;
    }

    public abstract SlotSettings getSettings();

    /** The key the item of a selected clip is made for: the clip itself (as for note clipboards). */
    @Override
    protected Object resolveKey(final com.drarovan.ramona.core.Context2 context) {
        return context;
    }

    /**
     * The clipboard content for the notes of the items from the marker on: a note clipboard, as
     * the note clipboard device makes it.
     */
    @Override
    protected Session createFilter(final OrderedMarker marker, final double position, final double length,
            final double offset, final java.util.List items, final java.util.Map attributes) {
        return new com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboard(items, marker, position, length,
            offset, false, attributes);
    }
}
