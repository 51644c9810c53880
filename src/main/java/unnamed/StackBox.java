package unnamed;

/**
 * Parts stacked in a row or a column with a gap between them. The part at the fill index takes
 * the room the others leave.
 */
public class StackBox extends LayoutBox {
    private int fillIndex = -1;
    private Color2 backgroundColor;

    protected StackBox(boolean horizontal, long spacing) {
        super(horizontal, spacing);
    }

    public static StackBox create() {
        return new StackBox(true, 0L);
    }

    public static StackBox horizontal() {
        return new StackBox(true, 0L);
    }

    public static StackBox vertical() {
        return new StackBox(false, 0L);
    }

    public static StackBox createRow() {
        return new StackBox(true, 0L);
    }

    public static StackBox createColumns() {
        return new StackBox(true, 0L);
    }

    /** A column of parts with the given gap. */
    public static StackBox withSpacing(int spacing) {
        return new StackBox(false, spacing);
    }

    /** Adds a part after the others. */
    public void addChild(Component child) {
        add(child);
    }

    public int getFillIndex() {
        return fillIndex;
    }

    public void setFillIndex(int fillIndex) {
        this.fillIndex = fillIndex;
    }

    public Color2 getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color2 color) {
        this.backgroundColor = color;
        repaint();
    }
}
