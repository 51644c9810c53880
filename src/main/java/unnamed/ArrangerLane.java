package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * Arranger lane, the instances that ArrangerLaneDefinition describes.
 */
public abstract class ArrangerLane extends PaddedBox {

    private Scene2 scene;

    protected ArrangerLane() {
    }

    /** Binds the lane to the scene it shows. */
    protected void initializeLane(final Scene2 scene) {
        this.scene = scene;
    }

    /** Ends the set-up of a new lane; the factory checks it for consistency afterwards. */
    protected void setupDefaults() {
        finishCreation();
    }

    /** The lane's height follows its preferred height within the range. */
    protected void setHeightRange(final LongRange range) {
        setHeight((available, preferred) -> Math.max(range.getMin(), Math.min(range.getMax(), preferred)));
    }

    /** The lane itself or its nearest enclosing component of the type; null if there is none. */
    public <T> T findComponent(final Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : findAncestor(type);
    }

    /** A new size equal to the lane's natural size, which callers may change. */
    protected LongSize getDefaultSize() {
        final LongSize natural = getNaturalSize();
        return new LongSize(natural.getWidth(), natural.getHeight());
    }

    public LongSize getPreferredSize() {
        return getDefaultSize();
    }

    public LongSize getMaximumSize() {
        return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    /** The view that paints the lane's content for the paint target. */
    protected abstract LaneView createView(PaintTarget paintTarget, boolean active);

    /** Lanes do not collapse unless a subclass says so. */
    public boolean isCollapsible() {
        return false;
    }

    public LaneStyle getIdleStyle() {
        return LaneStyles.defaultStyle();
    }

    public LaneStyle getHoverStyle() {
        return LaneStyles.defaultStyle();
    }

    // The object seen as its own type and as each type above it.

    public Device2 getBinding() {
        return ArrangerLaneDefinition.INSTANCE;
    }

    public PeerLayout getRenderer() {
        return ArrangerLaneDefinition.INSTANCE;
    }

    public PaddedBox getController() {
        return this;
    }

    public PeerStyle getStyleProvider() {
        return ArrangerLaneDefinition.INSTANCE;
    }

    public EditorStyle getScope() {
        return this;
    }

    public PeerBounds getTarget() {
        return ArrangerLaneDefinition.INSTANCE;
    }

    public EditorBounds getOwner() {
        return this;
    }

    public PeerInput getGeometry() {
        return ArrangerLaneDefinition.INSTANCE;
    }

    public Component getLocator() {
        return this;
    }

    public PeerTiming getProperties() {
        return ArrangerLaneDefinition.INSTANCE;
    }

    public EditorDelegate getDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group getNode() {
        return this;
    }

    public Clip2 getSource() {
        return ArrangerLaneDefinition.INSTANCE;
    }
}
