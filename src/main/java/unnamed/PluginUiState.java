/*
 * A mutable record of a plug-in window's placement: x and y, width and height, two flags saying
 * whether a custom size and a position are set, and the selected remote-controls page. The numbers
 * start at 0, the flags at false and the page at null until the setters run. The page selection is
 * made once with the state and handed out by reference, so callers change it in place.
 */
package unnamed;

/**
 * Where the window of a plug-in was and how large it was.
 */
public class PluginUiState {
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Set apart from the coordinates; no setter changes a flag and a coordinate together.
     */
    private boolean customSize;
    private boolean position;
    /**
     * Never replaced, so every caller of getPageSelection shares this one selection.
     */
    private final PageSelection pageSelection = new PageSelection();

    public int getX() {
        return x;
    }

    public void setX(final int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(final int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public boolean hasCustomSize() {
        return customSize;
    }

    public void setHasCustomSize(final boolean customSize) {
        this.customSize = customSize;
    }

    public boolean hasPosition() {
        return position;
    }

    public void setHasPosition(final boolean position) {
        this.position = position;
    }

    /** Which page of remote controls the window shows. */
    public PageSelection getPageSelection() {
        return pageSelection;
    }

    /**
     * The selected page of remote controls.
     */
    public static final class PageSelection {
        /**
         * Null until select is called; select(null) clears it again.
         */
        private RemoteControlsPageRef selected;

        public RemoteControlsPageRef getSelected() {
            return selected;
        }

        public void select(final RemoteControlsPageRef page) {
            selected = page;
        }
    }
}
