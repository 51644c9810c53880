package unnamed;

import com.drarovan.base.geom.Side;

/**
 * A frame around a column at one of its edges; the column is shown while the frame's shown value
 * holds.
 */
public class EdgeFrame extends Component {
    private VerticalBox verticalBox;
    private Side side;
    private final BooleanSetting2 shown = new BooleanSetting2(true);

    public EdgeFrame(VerticalBox verticalBox, Side side) {
        this.verticalBox = verticalBox;
        this.side = side;
        setContent(verticalBox);
        shown.addListener(event -> setVisible(shown.getBoolValue()));
    }

    /** Whether the frame's content is shown. */
    public BooleanSetting2 shownProperty() {
        return shown;
    }

    public static EdgeFrame create(VerticalBox verticalBox, Side side) {
        return new EdgeFrame(verticalBox, side);
    }
}
