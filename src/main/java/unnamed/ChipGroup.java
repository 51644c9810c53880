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

    /** Selects the chip at the index, and no other. */
    public void setSelectedIndex(final int index) {
        selectedIndex = index;
        final java.util.List<Component> chips = getChildComponents();
        for (int i = 0; i < chips.size(); i++) {
            chips.get(i).setSelected(i == index);
        }
        repaint();
    }
}
