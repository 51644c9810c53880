package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named tree node that is built in one go: it is named and given its children, then finished;
 * a finished tree no longer changes.
 */
public abstract class AbstractTree {
    private String name;
    private final List children = new ArrayList();
    private boolean finished;

    protected AbstractTree() {
    }

    protected void setName(String name) {
        assert Asserts.checkState(!finished);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected void addChild(Object child) {
        assert Asserts.checkState(!finished);
        children.add(child);
    }

    public List getChildren() {
        return Collections.unmodifiableList(children);
    }

    protected void finish() {
        finished = true;
    }

    /** Whether the tree is finished and named. */
    public boolean getState() {
        return finished && name != null;
    }
}
