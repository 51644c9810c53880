package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A panel that shows a lane of steps: the root it is attached to, the number of steps shown and
 * the first of them, and the insets the steps are laid out between. Presses, tooltips and the
 * context menu reach it through the hooks below, which add nothing of their own.
 */
public abstract class AbstractLanePanel extends AbstractTimelineBase {

    private LaneRoot root;
    private int stepLimit;
    private int stepOffset;
    private long startInset;
    private long endInset;

    protected AbstractLanePanel() {
    }

    protected void attach(final LaneRoot root) {
        this.root = root;
    }

    public LaneRoot getRoot() {
        return root;
    }

    /** Hook that lays out the lane once it is attached; the base lays out nothing. */
    protected void initLayout() {
    }

    /** Hook run when the lane is shown. */
    protected void activate() {
    }

    /** Hook run when the lane is hidden. */
    protected void deactivate() {
    }

    /** The number of steps shown; 0 shows all of them. */
    protected int getStepLimit() {
        return stepLimit;
    }

    protected void setStepLimit(final int stepLimit) {
        this.stepLimit = stepLimit;
    }

    /** The index of the first step shown. */
    protected int getStepOffset() {
        return stepOffset;
    }

    protected void setStepOffset(final int stepOffset) {
        this.stepOffset = stepOffset;
    }

    protected long getStartInset() {
        return startInset;
    }

    protected long getEndInset() {
        return endInset;
    }

    protected void setInsets(final long startInset, final long endInset) {
        this.startInset = startInset;
        this.endInset = endInset;
        repaint();
    }

    /** The colours the lane draws its steps in. */
    protected abstract ColorScheme getColorScheme();

    /** The options of the lane. */
    protected abstract LaneOptions getLaneOptions();

    protected boolean isEditable() {
        return false;
    }

    public String getTooltipTitle(final double x, final double y) {
        return null;
    }

    public String getTooltipText(final double x, final double y) {
        return null;
    }

    /** Adds the lane's entries to the context menu; the base adds none. */
    protected void populateContextMenu(final ContentBuilder builder, final double x, final double y,
            final InputModifiers modifiers) {
    }

    /** The interaction a press starts, or null for none. */
    public Interaction createInteraction(final double x, final double y, final InputModifiers modifiers,
            final DoubleRectangle bounds, final int clickCount) {
        return null;
    }

    /** The drag a press of button starts, or null for none. */
    protected AbstractDragInteraction createDragInteraction(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return null;
    }

    protected void repaintAll() {
        repaint();
    }

    /** Repaints the area given; the lane repaints as a whole. */
    protected void repaint(final long x, final long y, final long width, final long height) {
        repaint();
    }

    /** The colours of a lane. */
    public interface ColorScheme {

        Color3 getColorFor(Object lane);
    }

    /** The options of a lane. */
    public interface LaneOptions {

        boolean isEditable();
    }
}
