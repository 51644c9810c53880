package unnamed;

import com.drarovan.base.geom.Side;

/**
 * Shows an indicator on one side of a component while its indicator value is true.
 */
public class SideDecorator extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final BooleanSetting2 indicator = new BooleanSetting2(false);
    private Side side;

    public static SideDecorator create(Component content, Side side) {
        final SideDecorator decorator = new SideDecorator();
        decorator.side = side;
        decorator.setContent(content);
        return decorator;
    }

    protected SideDecorator() {
        indicator.addListener(event -> repaint());
    }

    /** Makes the indicator follow the source. */
    public static void bind(BooleanSetting2 indicator, Listenable source) {
        indicator.setBoolValue(source.getBoolValue());
        source.addListener(event -> indicator.setBoolValue(source.getBoolValue()));
    }

    public BooleanSetting2 indicatorProperty() {
        return indicator;
    }

    public Side getSide() {
        return side;
    }
}
