/*
 * A slot view whose model is a ClipSlotModel2 and whose single active item is a SlotViewState
 * built by the document's timeline. The constructor calls initialize straight after super, so the
 * view is set up once it is built. The typed getters narrow the superclass's model and view. Items
 * can be neither selected nor dragged, and settings come from SlotDescriptor's default.
 */
package unnamed;


import com.drarovan.ramona.core.SlotContext;
public class ClipSlotView extends SlotViewBase
{

    public ClipSlotView(final AbstractDocumentView view2, final SlotContext slotContext, final ClipSlotModel2 clipSlotModel) {
        super(view2, slotContext, clipSlotModel);
        this.initialize();
    }

    public SlotDescriptor getDefaultSettings() {
        return SlotDescriptor.getDefault();
    }

    public ClipSlotModel2 getSlotModel() {
        return (ClipSlotModel2) super.getSlotModelBase();
    }

    public SlotViewState getSlotView() {
        return (SlotViewState) super.getSlotViewBase();
    }


    protected SlotViewState createView(final SlotViewSpec slotViewSpec) {
        return this.getDocumentView().getTimeline().createClipSlotView(this, slotViewSpec);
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
    public AbstractSlotContainer getSlotModelBase() {
        return this.getSlotModel();
    }

    @Override
    public SlotViewStateBase getSlotViewBase() {
        return this.getSlotView();
    }

    @Override
    public SlotSettings getSettings() {
        return this.getDefaultSettings();
    }

    @Override
    public SlotItem getActiveItem() {
        return this.getSlotView();
    }

    @Override
    protected SlotItem createItem(final Object o) {
        // The superclass's untyped item hook; the object must be a SlotViewSpec.
        return this.createView((SlotViewSpec) o);
    }
}
