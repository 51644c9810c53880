package unnamed;

/**
 * The look of a ruler: its colours, fonts and tick spacing.
 */
public interface RulerStyle
{
    /** The colour the ruler's lines and labels are drawn in: the palette's outline colour. */
    default ChangeEvent2 getLineColor()
    {
        return Palette.standard().getOutlineColor();
    }
}
