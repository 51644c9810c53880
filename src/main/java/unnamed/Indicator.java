/*
 * Keeps a marker bar's size and colour, fixed when it is created, and repaints only when its
 * highlight flag changes.
 */
package unnamed;

/**
 * A small coloured bar that marks what a row stands for, drawn stronger while highlighted.
 */
public class Indicator extends Component {
    private long size;
    private Color3 color;
    private boolean highlighted;

    public static Indicator create(long size, Color3 color) {
        final Indicator indicator = new Indicator();
        indicator.size = size;
        indicator.color = color;
        // The size also becomes the bar's preferred length in layout.
        indicator.setPreferredLength(size);
        return indicator;
    }

    protected Indicator() {
    }

    public long getSize() {
        return size;
    }

    public Color3 getColor() {
        return color;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        // Setting the same flag again causes no repaint.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            repaint();
        }
    }
}
