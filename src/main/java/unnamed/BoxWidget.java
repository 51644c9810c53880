package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A widget that lays its children out in a row, with a gap between them.
 */
public class BoxWidget extends ContainerWidget {
    private final List children = new ArrayList();
    private long gap;

    protected BoxWidget() {
    }

    public static BoxWidget create(final long gap) {
        final BoxWidget box = new BoxWidget();
        box.gap = gap;
        return box;
    }

    public void add(final Widget child) {
        children.add(child);
    }

    public List getChildren() {
        return Collections.unmodifiableList(children);
    }

    public long getGap() {
        return gap;
    }

    public void setGap(final long gap) {
        this.gap = gap;
    }
}
