package unnamed;

/**
 * A labelled row with an icon that runs its action when clicked, such as the "show plug-in
 * errors" line of the plug-in preferences.
 */
public class CheckBoxBuilder extends ControlPainter {
    private Runnable action;
    private final String label;

    protected CheckBoxBuilder(final String label) {
        super(label);
        setLabel(label);
        this.label = label;
    }

    /** A row showing the label. */
    public static CheckBoxBuilder withLabel(final String label) {
        return new CheckBoxBuilder(label);
    }

    /** What a click on the row runs. */
    @Override
    public void setAction(final Runnable action) {
        super.setAction(action);
        this.action = action;
    }

    /** A plain selection click runs the action. */
    @Override
    protected InputResponse handleInput(final MouseButton button, final double x, final double y, final InputModifiers modifiers, final int clickCount) {
        if (action != null && MouseButton.SELECTION.equals(button) && modifiers.isPlain()) {
            action.run();
        }
        return super.handleInput(button, x, y, modifiers, clickCount);
    }

    /** As large as its label. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(label);
    }

    /** Draws the label in the palette's text colour; an icon that the tree lacks is left blank. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, null);
        TextRenderer.drawText(graphics, new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, getWidth(), getHeight()), label,
            getPalette().getTextColor().resolve(this), 0.0, 0.5);
    }

    /** The colours the row is painted with. */
    public void setColor(final ColorSource colors) {
        setColorSource(colors);
    }

    /** The share of the spare width of its parent that the row takes. */
    public void setStretch(final float stretch) {
        setWeight(stretch);
    }
}
