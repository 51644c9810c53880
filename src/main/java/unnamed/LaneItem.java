package unnamed;

/**
 * A row of a lane list: a text with spacing around it, and an action run when it is clicked.
 */
public class LaneItem extends Component implements com.drarovan.ramona.core.Context2 {

    private float spacing;
    private String text = "";
    private Runnable action;

    protected LaneItem() {
    }

    public static LaneItem create() {
        return new LaneItem();
    }

    public void setSpacing(final float spacing) {
        this.spacing = spacing;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setText(final String text) {
        this.text = text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setAction(final Runnable action) {
        this.action = action;
    }

    public void click() {
        if (isEnabled() && action != null) {
            action.run();
        }
    }

    /** A line of its text, with its spacing on each side. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final com.drarovan.base.geom.LongSize line = measureText(text);
        return new com.drarovan.base.geom.LongSize(line.getWidth() + Math.round(2 * spacing), line.getHeight());
    }

    /** A press of the selection button starts a click of the row. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled() && action != null) {
            return ClickInteraction.running(this, this::click);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** Draws its text at the start of the row, in the palette's text colour. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, null);
        TextRenderer.drawText(graphics, new com.drarovan.base.geom.DoubleRectangle(spacing, 0.0, Math.max(0.0, getWidth() - 2 * spacing),
            getHeight()), text, getPalette().getTextColor().resolve(this), 0.0, 0.5);
    }
}
