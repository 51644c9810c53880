package unnamed;

/**
 * A row with a slider over a value, which may be mixed (several objects with different values).
 */
public class SliderRow extends LayoutRow {
    private final Slider slider;

    protected SliderRow(final Slider slider) {
        super(0);
        this.slider = slider;
        add(slider);
    }

    /** A row with a slider bound to the value. */
    public static SliderRow create(final Listenable value) {
        final Slider slider = Slider.create();
        if (value != null) {
            bind(slider.valueProperty(), value);
        }
        return new SliderRow(slider);
    }

    public Slider getSlider() {
        return slider;
    }
}
