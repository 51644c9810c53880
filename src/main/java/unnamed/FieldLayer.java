package unnamed;

/**
 * One painted layer of a value field (its background, border or overlay): the colour it is painted
 * in, or none, in which case the skin's own look shows.
 */
public class FieldLayer {

    private final Component owner;
    private Object color;

    public FieldLayer(final Component owner) {
        this.owner = owner;
    }

    public Object getColor() {
        return color;
    }

    /** Sets the colour (null for the skin's look) and repaints the field. */
    public void setColor(final Object color) {
        this.color = color;
        owner.repaint();
    }

    public boolean isPainted() {
        return color != null;
    }
}
