package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A widget that lays its children out in a row, with a gap between them: each takes its natural
 * width, and the row is as high as its highest child.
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

    public void add(final Component child) {
        children.add(child);
        child.setParent(this);
    }

    public List getChildren() {
        return Collections.unmodifiableList(children);
    }

    public long getGap() {
        return gap;
    }

    public void setGap(final long gap) {
        this.gap = gap;
        requestLayout();
    }

    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), false, gap, 0.0f, 0.5f, 0, 0, getWidth(), getHeight());
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), false, gap);
    }
}
