package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Component that lays out its children.
 */
public abstract class LayoutComponent extends Component {

    /** The layout elements this component lays out, in the order they were added. */
    private final List<LayoutElement> layoutChildren = new ArrayList<>();

    protected void addChild(final LayoutElement child) {
        layoutChildren.add(child);
        invalidateLayout();
    }

}
