package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of lane rows with a gap between them.
 */
public class LaneList extends Component {

    private final List<LaneItem> items = new ArrayList<>();
    private int gap;
    private WidthPolicy widthPolicy;

    protected LaneList() {
    }

    public static LaneList create() {
        return new LaneList();
    }

    public void setWidthPolicy(final WidthPolicy policy) {
        widthPolicy = policy;
    }

    public void setGap(final int gap) {
        this.gap = gap;
        layoutItems();
    }

    public void add(final LaneItem item) {
        item.setParent(this);
        items.add(item);
        layoutItems();
    }

    public void removeAll() {
        for (final LaneItem item : items) {
            item.setParent(null);
        }
        items.clear();
        repaint();
    }

    public List<LaneItem> getItems() {
        return items;
    }

    /** The rows one under the other, each as high as it asks to be and as wide as the list. */
    private void layoutItems() {
        long y = 0;
        for (final LaneItem item : items) {
            item.setBounds(0, y, getWidth(), item.measuredHeight());
            y += item.measuredHeight() + gap;
        }
        repaint();
    }

    @Override
    protected void layoutContent() {
        layoutItems();
    }

    /** As wide as the widest row, as high as the rows and the gaps between them. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(new ArrayList<Component>(items), true, gap);
    }
}
