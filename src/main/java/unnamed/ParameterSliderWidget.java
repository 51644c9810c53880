package unnamed;

/**
 * A slider over a parameter's value, laid out vertically or not, with its value shown or not.
 */
public class ParameterSliderWidget extends Slider {
    private final Object parameter;
    private final boolean vertical;
    private final boolean showValue;

    protected ParameterSliderWidget(final Object parameter, final boolean vertical, final boolean showValue) {
        this.parameter = parameter;
        this.vertical = vertical;
        this.showValue = showValue;
    }

    public static ParameterSliderWidget create(final Object parameter, final boolean vertical, final boolean showValue) {
        final ParameterSliderWidget slider = new ParameterSliderWidget(parameter, vertical, showValue);
        if (parameter instanceof Listenable) {
            bind(slider.valueProperty(), (Listenable) parameter);
        }
        return slider;
    }

    public Object getParameter() {
        return parameter;
    }

    /** A vertical slider follows the pointer up and down, a horizontal one left and right. */
    @Override
    protected double dragAmount(final double dx, final double dy) {
        return vertical ? -dy : dx;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean isValueShown() {
        return showValue;
    }
}
