package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The loop region selection singleton; a subclass names the setting its region is stored under.
 * As a painter it is handed the items a pass paints over the loop region (start, end, the region's
 * start and end, alpha, selected): those painted as selected inside the region are its selection
 * until the next pass resets it.
 */
public abstract class LoopRegionSingletonBase extends SingletonBase implements Painter {

    private final List<ItemFilter> selectedItems = new ArrayList<>();

    protected LoopRegionSingletonBase(SingletonContext context) {
        super(context);
    }

    public abstract SettingKey getSettingKey();

    @Override
    public void paint(final ItemFilter item, final PaintTarget target, final int index, final double start, final double end,
            final double regionStart, final double regionEnd, final double alpha, final boolean selected) {
        if (selected && item != null && start >= regionStart && end <= regionEnd && !selectedItems.contains(item)) {
            selectedItems.add(item);
        }
    }

    /** A pass starts at a new origin: the selection painted so far is dropped. */
    @Override
    public void scroll(final double x, final double y) {
        selectedItems.clear();
    }

    /** A new pass starts: the selection painted so far is dropped. */
    @Override
    public void reset() {
        selectedItems.clear();
    }
}
