package unnamed;

/**
 * The colours a plot view is drawn with: a colour source as the view hands it on (getPalette).
 */
public class Palette3 extends ColorSource
{
    /** The colour the view resolved from the palette it inherits. */
    public Palette3(final Object color)
    {
        super(color);
    }
}
