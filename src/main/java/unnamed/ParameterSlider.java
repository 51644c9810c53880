package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A slider over a parameter: it shows and sets the parameter's normalized value.
 */
public class ParameterSlider extends ModelSlider {

    protected ParameterSlider() {
    }

    public static ParameterSlider create(final Orientation orientation) {
        final ParameterSlider slider = new ParameterSlider();
        slider.setOrientation(orientation);
        return slider;
    }
}
