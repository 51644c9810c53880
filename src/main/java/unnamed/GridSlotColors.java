package unnamed;

/**
 * The colours a grid slot outlines itself in, from the standard palette: the insertion marker of a
 * drop (the accent colour), the selection (the primary colour) and the hover highlight.
 */
public class GridSlotColors {

    private final Palette palette;

    public GridSlotColors(final Palette palette) {
        this.palette = palette;
    }

    public ChangeEvent2 getInsertionColor() {
        return palette.getAccentColor();
    }

    public ChangeEvent2 getSelectionColor() {
        return palette.getPrimaryColor();
    }

    public ChangeEvent2 getHighlightColor() {
        return palette.getHoverColor();
    }

    /** The colour the grid lines are drawn in, faded to the grid's opacity (the outline colour). */
    public ChangeEvent2 getFadeColor() {
        return palette.getOutlineColor();
    }
}
