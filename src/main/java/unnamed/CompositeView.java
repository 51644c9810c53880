package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a view made of child views, shown for a context item: it is set up with init, given its
 * context and children, and completed with finishSetup. Its skin is the theme it is drawn with.
 */
public abstract class CompositeView extends Component {

    private final List<ViewNode> children = new ArrayList<ViewNode>();
    private NestedDeviceChain context;
    private boolean setUp;

    protected CompositeView() {
    }

    protected void init() {
        assert Assertions3.check(!setUp);
        children.clear();
    }

    protected void finishSetup() {
        setUp = true;
        repaint();
    }

    /** The view itself once set up; null before. */
    public Component getRoot() {
        return setUp ? this : null;
    }

    public NestedDeviceChain getContext() {
        return context;
    }

    public void setContext(NestedDeviceChain context) {
        this.context = context;
        repaint();
    }

    public com.drarovan.flt.widget.theme.Theme getSkin() {
        return getTheme();
    }

    protected void addChild(ViewNode child) {
        children.add(child);
        if (child instanceof Component) {
            ((Component) child).setParent(this);
        }
        repaint();
    }
}
