package unnamed;

import com.drarovan.ramona.core.SlotContext;

/**
 * A slot of an owner, made by a slot factory for a context, that also serves as a plain laid-out
 * element: it has width and height policies, a painter, and a visible flag.
 */
public class Slot extends SlotBase implements SlotModel, SlotView {

    private final SlotOwner owner;
    private final SlotContext context;
    private boolean open = true;
    private boolean highlighted;
    private WidthPolicy widthPolicy;
    private HeightPolicy heightPolicy;
    private Object painter;
    private final BooleanSetting2 visible = new BooleanSetting2(true);

    public Slot(final SlotOwner owner, final SlotFactoryBase factory, final SlotContext context) {
        super(context, null, factory != null ? factory.getIndex() : 0);
        this.owner = owner;
        this.context = context;
    }

    /** A slot made for layout, with no owner or context. */
    public static Slot create() {
        return new Slot(null, null, null);
    }

    public SlotOwner getOwner() {
        return owner;
    }

    @Override
    public boolean isReady() {
        return owner == null || context != null;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    protected void close() throws SlotException {
        if (!open) {
            throw new SlotException();
        }
        open = false;
    }

    @Override
    public void update() {
        visible.setBoolValue(open);
    }

    @Override
    protected void handle(final CompletionBase callback) {
        callback.complete();
    }

    @Override
    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setWidthPolicy(final WidthPolicy policy) {
        widthPolicy = policy;
    }

    public void setHeightPolicy(final HeightPolicy policy) {
        heightPolicy = policy;
    }

    public void setPainter(final Object painter) {
        this.painter = painter;
    }

    public BooleanSetting2 visibleProperty() {
        return visible;
    }
}
