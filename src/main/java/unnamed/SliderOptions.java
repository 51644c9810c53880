package unnamed;

/**
 * How a value slider made for a model is set up; a null options object gives the plain slider.
 */
public final class SliderOptions {

    private final boolean editable;

    public SliderOptions(final boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }
}
