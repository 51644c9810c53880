package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.SlotContext;

/**
 * Slot model whose current item is a SlotTrack built by the timeline for a paint target.
 */
public final class ClipSlotModel2 extends SlotModelBase
{

    private final BoolSwitchController switchController;

    public ClipSlotModel2(final AbstractDocumentView documentView, final SlotContext slotContext, final BoolSwitchController switchController) {
        super(documentView, slotContext);
        this.switchController = switchController;
    }

    public SlotColor getDefaultColor() {
        return SlotColor.getDefault();
    }

    public SlotTrack getSlotTrack() {
        return (SlotTrack) super.getCurrentItem();
    }


    protected SlotTrack createTrack(final PaintTarget paintTarget) {
        return this.getDocumentView().getTimeline().createSlotTrack(this.getSlotContext(), paintTarget);
    }

    /**
     * Does nothing on a track change; subclasses of the timeline get no callback here.
     */
    public void onTrackChanged(final PaintTarget paintTarget) {

    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public NoteTrackBase getCurrentItem() {
        return this.getSlotTrack();
    }

    /**
     * Both createItem overloads cast the argument to PaintTarget, so any other context throws
     * ClassCastException.
     */
    @Override
    protected SlotItem createItem(final Context2 context) {
        return this.createTrack((PaintTarget) context);
    }

    /**
     * Settings are the default slot color, not per-slot values.
     */
    @Override
    public SlotSettings getSettings() {
        return this.getDefaultColor();
    }

    @Override
    public SlotItem getActiveItem() {
        return this.getSlotTrack();
    }

    @Override
    protected SlotItem createItem(final Object o) {
        return this.createTrack((PaintTarget) o);
    }

    // The layout host members: the model answers for its current slot track, and answers null
    // or empty when there is none.

    /** The document the view shows. */
    @Override
    public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        return this.getDocumentView().getProjectDocument();
    }

    /** The source value the host reads, as a value source. */
    @Override
    public ValueSource getSource() {
        final MeterSource source = this.getSourceValue();
        return new ValueSource() {
            @Override
            public void addListener(final EventListener listener) {
                source.addListener(listener);
            }

            @Override
            public void removeListener(final EventListener listener) {
                source.removeListener(listener);
            }

            @Override
            public Object getValue() {
                return source.getValue();
            }
        };
    }

    /** The model the host shows: its current slot track. */
    @Override
    public Object getModel() {
        return this.getSlotTrack();
    }

    /** The view state the lanes are drawn with: the note selection of the current slot track. */
    @Override
    public NoteSelection getViewState() {
        final SlotTrack track = this.getSlotTrack();
        return track != null ? track.getSelection() : null;
    }

    /** The tempo map of the current slot track's clip, or null. */
    @Override
    public TempoMap getTempoMap() {
        final SlotTrack track = this.getSlotTrack();
        final Object clip = track != null ? track.getCurrentClip() : null;
        return clip instanceof WarpHolder ? ((WarpHolder) clip).getTempoMap() : null;
    }

    /** Changes of the document notify the host. */
    @Override
    public Listenable getChangeNotifier() {
        final com.drarovan.flt.document.core.iface.ProjectDocument document = this.getDocument();
        return document != null ? document.getChangeNotifier() : null;
    }

    @Override
    public java.util.List getClips() {
        final SlotTrack track = this.getSlotTrack();
        return track != null ? track.getClips() : java.util.Collections.emptyList();
    }

    /** The selected clip: the note target of the current slot track, or none. */
    @Override
    public java.util.List getSelectedClips() {
        final SlotTrack track = this.getSlotTrack();
        final MidiNoteTarget target = track != null ? track.getNoteTarget() : null;
        return target != null ? java.util.Collections.singletonList(target) : java.util.Collections.emptyList();
    }
}
