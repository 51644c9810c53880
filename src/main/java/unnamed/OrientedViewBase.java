package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View laid out along one orientation: the children added to it stand one after another in that
 * direction.
 */
public abstract class OrientedViewBase extends Component {
    private final ViewHost host;
    private final boolean styling;
    private final List<Component> children = new ArrayList<>();

    protected OrientedViewBase(ViewHost host, boolean styling) {
        this.host = host;
        this.styling = styling;
    }

    public abstract Orientation getOrientation();

    /** Appends child after the children already in the view. */
    public void add(Component child) {
        child.setParent(this);
        children.add(child);
        repaint();
    }

    public List<Component> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Sizes the view as a section of its row: by the rule, across its width (as setSizing does). */
    public void setSize(SizePolicy rule) {
        setWidth(rule);
    }
}
