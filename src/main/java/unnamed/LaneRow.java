package unnamed;

import com.drarovan.base.geom.Extent;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of lanes that shows one extent of the timeline.
 */
public class LaneRow extends Component {
    private final List<Component> parts = new ArrayList<>();
    private Extent viewExtent;

    public void add(Component part) {
        parts.add(part);
    }

    public Extent getViewExtent() {
        return viewExtent;
    }

    public void setViewExtent(Extent viewExtent) {
        this.viewExtent = viewExtent;
    }

    /** The row's parts of the class. */
    public List getChildrenOfType(Class type) {
        final List found = new ArrayList();
        for (final Component part : parts)
            if (type.isInstance(part))
                found.add(part);
        return found;
    }
}
