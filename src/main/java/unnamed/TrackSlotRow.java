package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * The row of a track's launcher slots in the clip launcher: a slot row
 * (ClipLauncherSlotRow) laid out across, a slot widget (LauncherSlotWidget) presenting each slot.
 */
public class TrackSlotRow extends ClipLauncherSlotRow
{
    /** The length of a slot along the row, in layout units. */
    static final int SLOT_SIZE = 60;

    protected TrackSlotRow()
    {
    }

    /** The row of the track's slots, with a slot visual for each of them (buildSlotVisuals). */
    public static TrackSlotRow create(final Track2 track)
    {
        final TrackSlotRow row = new TrackSlotRow();
        row.init();
        row.buildSlotVisuals(new TrackSlotSource(track));
        return row;
    }

    @Override
    protected Orientation getOrientation()
    {
        return Orientation.HORIZONTAL;
    }

    @Override
    public int getSlotSize()
    {
        return SLOT_SIZE;
    }

    @Override
    protected Component createPresenter(final ClipLauncherSlot slot)
    {
        return new LauncherSlotWidget((LauncherSlot) slot);
    }

    /** The row is the track node of its scenes' scope. */
    @Override
    public ClipLauncherSlotRow getTrack()
    {
        return this;
    }
}
