package unnamed;

/**
 * The note clip that the slot of a dual timeline widget shows: the widget attaches to it as to
 * any note clip.
 */
public class SlotConfig extends NoteClip
{
    public SlotConfig(final double start, final double length)
    {
        super(start, length);
    }
}
