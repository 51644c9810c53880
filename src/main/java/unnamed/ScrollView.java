package unnamed;

/**
 * Shows a component through a view that scrolls; the scroll model keeps the scroll within the
 * content.
 */
public class ScrollView extends Component implements LayoutNode {

    private final ScrollModel scrollModel = new ClampingScrollModel();
    private boolean horizontalScroll = true;
    private boolean verticalScroll = true;

    protected ScrollView(final Component content) {
        setContent(content);
    }

    public static ScrollView wrap(final Component content) {
        return new ScrollView(content);
    }

    public ScrollModel getScrollModel() {
        return scrollModel;
    }

    public void setHorizontalScroll(final boolean scroll) {
        horizontalScroll = scroll;
    }

    public void setVerticalScroll(final boolean scroll) {
        verticalScroll = scroll;
    }

    protected boolean isVerticalScroll() {
        return verticalScroll;
    }

    /** Keeps the scroll between the start of the content and the point where its end shows. */
    static final class ClampingScrollModel extends ScrollModel {

        @Override
        public long getCenteredPosition(final long totalSize) {
            return totalSize / 2;
        }

        @Override
        public long clampScroll(final long scroll, final long totalSize, final long visibleSize) {
            return Math.max(0, Math.min(scroll, totalSize - visibleSize));
        }

        @Override
        public long clampScrollCentered(final long scroll, final long oldTotalSize, final long newTotalSize,
                final long oldVisibleSize, final long visibleSize) {
            // The point at the middle of the view stays there.
            final long middle = scroll + oldVisibleSize / 2;
            final long moved = oldTotalSize > 0 ? middle * newTotalSize / oldTotalSize : middle;
            return clampScroll(moved - visibleSize / 2, newTotalSize, visibleSize);
        }

        @Override
        public double toScrollPosition(final double gridPosition, final double actualPosition) {
            return gridPosition;
        }

        @Override
        public double fromScrollPosition(final double scrollPosition, final double centeredPosition) {
            return scrollPosition;
        }
    }
}
