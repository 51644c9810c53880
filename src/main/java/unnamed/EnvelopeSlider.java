package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A slider over a value of an envelope: it shows and sets the envelope value's normalized level.
 */
public class EnvelopeSlider extends ModelSlider {

    protected EnvelopeSlider() {
    }

    public static EnvelopeSlider create(final Orientation orientation) {
        final EnvelopeSlider slider = new EnvelopeSlider();
        slider.setOrientation(orientation);
        return slider;
    }
}
