package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A slider laid out along its orientation, holding the slider control whose value slot it shows.
 */
public class BasicSlider extends Component {

    private final DomSlider domSlider = new DomSlider();
    private Orientation orientation;

    protected BasicSlider() {
    }

    public static BasicSlider create(final Orientation orientation) {
        final BasicSlider slider = new BasicSlider();
        slider.orientation = orientation;
        return slider;
    }

    protected void setOrientation(final Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public DomSlider getDomSlider() {
        return domSlider;
    }
}
