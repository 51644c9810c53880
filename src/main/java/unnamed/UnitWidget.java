package unnamed;

/**
 * Shows the unit of a modulator's values, formatted by the music model given.
 */
public class UnitWidget extends EditorStyle {
    private final Object unit;
    private Object model;
    private Object width;

    protected UnitWidget(final Object unit) {
        this.unit = unit;
    }

    public static UnitWidget of(final Object unit) {
        return new UnitWidget(unit);
    }

    public Object getUnit() {
        return unit;
    }

    public void setModel(final Object model) {
        this.model = model;
        repaint();
    }

    /** Sets the preferred width from the theme's sizes. */
    public void setTheme(final Object width) {
        this.width = width;
        repaint();
    }
}
