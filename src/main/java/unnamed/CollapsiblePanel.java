package unnamed;

import com.drarovan.base.geom.Side;

/**
 * Shows its content while its state is on and folds it away towards one side while it is off.
 */
public class CollapsiblePanel extends Component {

    private final Component content;
    private final Side side;
    private final BooleanSetting2 state = new BooleanSetting2(true);

    protected CollapsiblePanel(Component content, Side side) {
        this.content = content;
        this.side = side;
        state.addListener(event -> setContent(state.getBoolValue() ? content : null));
        setContent(content);
    }

    public static CollapsiblePanel create(Component content, Side side) {
        return new CollapsiblePanel(content, side);
    }

    /** Whether the content is shown (expanded). */
    public BooleanSetting2 state() {
        return state;
    }

    public Side getSide() {
        return side;
    }

    public Component getPanelContent() {
        return content;
    }
}
