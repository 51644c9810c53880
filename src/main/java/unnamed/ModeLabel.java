package unnamed;

/**
 * A descriptive text of a preferences panel that can be marked as the one that applies (the
 * description of the selected mode is shown selected).
 */
public class ModeLabel extends TextLabel {

    private boolean selected;

    public ModeLabel(final String text) {
        super(text);
        setStyleClass("Description");
    }

    /** Marks the text as the one that applies now. */
    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
        super.setSelected(selected);
    }

    /** The text, over the accent colour while it is the one that applies. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        if (selected) {
            graphics.beginPath();
            graphics.drawRect(0.0, 0.0, getWidth(), getHeight());
            graphics.setColor(getPalette().getAccent().resolve(this));
            graphics.fillPath();
            graphics.endPath();
        }
        super.paint(graphics);
    }
}
