package unnamed;

/**
 * A group of chips (labels) that wraps onto several lines, of which one is selected.
 */
public class ChipGroup extends LayoutBuilder {
    private int selectedIndex = -1;
    private float stretch;

    protected ChipGroup() {
        super(FLOW, 3);
    }

    public static ChipGroup create() {
        return new ChipGroup();
    }

    public void setWrap(final boolean wrap) {
        setWrapping(wrap);
    }

    public void setStretch(final float stretch) {
        this.stretch = stretch;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(final int index) {
        selectedIndex = index;
        repaint();
    }
}
