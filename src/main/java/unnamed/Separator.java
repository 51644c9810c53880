/*
 * Holds a separator's thickness and colour, both fixed at construction; the two create factories
 * differ only in whether a colour is passed.
 */
package unnamed;

/**
 * A line that separates parts of a bar, of the given thickness and colour.
 */
public class Separator extends com.drarovan.flt.widget.core.timeline.EditorState
{
    protected Separator(final long thickness, final Object color)
    {
        this.thickness = thickness;
        this.color = color;
    }

    public static Separator create(final long thickness)
    {
        // Without a colour argument the colour is null, so getColor returns null for such a
        // separator.
        return new Separator(thickness, null);
    }

    public static Separator create(final long thickness, final Object color)
    {
        return new Separator(thickness, color);
    }

    public long getThickness()
    {
        return thickness;
    }

    public Object getColor()
    {
        return color;
    }

    private final long thickness;
    private final Object color;
}
