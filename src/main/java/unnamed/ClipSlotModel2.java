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
}
