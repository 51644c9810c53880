package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The painters that timeline layers hand their items to. The default painter takes every item a
 * pass hands it (whatever its selection) and keeps them in paint order until the next pass (a new
 * origin, or a reset).
 */
public class PainterRegistry {

    private static final Painter DEFAULT_PAINTER = new ItemPainter();

    /** The painter a layer paints with when no selection kind paints its items. */
    public static Painter defaultPainter() {
        return DEFAULT_PAINTER;
    }

    /** Keeps the items of the current pass that lie within the painted range, each once. */
    private static final class ItemPainter implements Painter {

        private final List<ItemFilter> items = new ArrayList<>();

        @Override
        public void paint(final ItemFilter item, final PaintTarget target, final int index, final double start,
                final double end, final double rangeStart, final double rangeEnd, final double alpha, final boolean selected) {
            if (item != null && end >= rangeStart && start <= rangeEnd && !items.contains(item)) {
                items.add(item);
            }
        }

        /** A pass starts at a new origin: the items of the last pass are dropped. */
        @Override
        public void scroll(final double x, final double y) {
            items.clear();
        }

        @Override
        public void reset() {
            items.clear();
        }
    }
}
