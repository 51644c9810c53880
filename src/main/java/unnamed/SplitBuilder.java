package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in a vertical split: the first child above, the second below. build makes
 * the split and shows it; a single child is shown alone.
 */
public class SplitBuilder extends Component {

    private final List<Component> children = new ArrayList<>();

    protected SplitBuilder() {
    }

    public static SplitBuilder create() {
        return new SplitBuilder();
    }

    public void addChild(final Component child) {
        children.add(child);
    }

    /** Makes the split of the children added so far and shows it; the split is returned. */
    public Component build() {
        final Component built;
        if (children.size() >= 2) {
            built = SplitPanel.create(Orientation.VERTICAL, children.get(0), children.get(1));
        } else {
            built = children.isEmpty() ? null : children.get(0);
        }
        setContent(built);
        return built;
    }
}
