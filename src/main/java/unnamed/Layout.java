package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;

/**
 * A row or column of components (a layout box) that can also give the padding of the box that
 * wraps it: PaddedBox.setLayout takes its padding, or its padding provider's.
 */
public class Layout extends LayoutBox implements ViewLayoutItem {
    private Padding padding;
    private PaddingProvider paddingProvider;

    protected Layout(boolean horizontal, long spacing) {
        super(horizontal, spacing);
    }

    /** An empty column. */
    public static Layout create() {
        return new Layout(false, 0);
    }

    public static Layout empty() {
        return create();
    }

    public static Layout withOrientation(Orientation orientation) {
        return new Layout(orientation.isHorizontal(), 0);
    }

    /** A column with the given spacing between its components. */
    public static Layout withSize(int spacing) {
        return new Layout(false, spacing);
    }

    /** A row with the given spacing between its components (a label and its control). */
    public static Layout withKind(int spacing) {
        return new Layout(true, spacing);
    }

    /** A column with the given spacing that holds the two components. */
    public static Layout sized(int spacing, Component first, Layout second) {
        final Layout layout = withSize(spacing);
        layout.add(first);
        layout.add(second);
        return layout;
    }

    /**
     * Fixes the natural size to what the components added so far need: their sizes one after
     * another with the spacing between them, and the largest size across.
     */
    public void pack() {
        long along = 0;
        long across = 0;
        for (final Component child : getChildren()) {
            final LongSize size = child.getNaturalSize();
            along += isHorizontal() ? size.getWidth() : size.getHeight();
            across = Math.max(across, isHorizontal() ? size.getHeight() : size.getWidth());
        }
        if (size() > 1) {
            along += getSpacing() * (size() - 1);
        }
        setNaturalSize(isHorizontal() ? new LongSize(along, across) : new LongSize(across, along));
    }

    /** The number of components in the layout. */
    public int size() {
        return getChildren().size();
    }

    public Padding getPadding() {
        return padding;
    }

    public void setPadding(Padding padding) {
        this.padding = padding;
        repaint();
    }

    public PaddingProvider getPaddingProvider() {
        return paddingProvider;
    }

}
