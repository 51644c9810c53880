package unnamed;

import com.drarovan.base.geom.Side;

/**
 * Edge frame widget, as its callers build and set it up.
 */
public class EdgeFrame extends Component {
    private VerticalBox verticalBox;
    private Side side;
    private final BooleanSetting2 shown = new BooleanSetting2(true);

    public EdgeFrame(VerticalBox verticalBox, Side side) {
        this.verticalBox = verticalBox;
        this.side = side;
    }

    /** Whether the frame's content is shown. */
    public BooleanSetting2 shownProperty() {
        return shown;
    }

    public static EdgeFrame create(VerticalBox verticalBox, Side side) {
        return new EdgeFrame(verticalBox, side);
    }
}
