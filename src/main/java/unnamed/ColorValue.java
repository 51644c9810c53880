package unnamed;

/**
 * An observable colour: a theme colour, or the colour of a control surface setting. A theme
 * colour is its own value and can't be set.
 */
public class ColorValue extends ValueCell implements ColorSpec, com.drarovan.ramona.core.Value {

    private final boolean fixed;

    public ColorValue(final Object color) {
        super(color);
        this.fixed = false;
    }

    /** A colour that stands for itself, such as a colour of the theme. */
    protected ColorValue() {
        super(null);
        this.fixed = true;
    }

    @Override
    public Object getValue() {
        return fixed ? this : super.getValue();
    }

    @Override
    public void setValue(final Object newValue) {
        if (fixed) {
            throw new UnsupportedOperationException("a theme colour can't be set");
        }
        super.setValue(newValue);
    }

    @Override
    public boolean isSettable() {
        return !fixed;
    }
}
