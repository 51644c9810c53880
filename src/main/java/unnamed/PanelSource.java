package unnamed;

/**
 * Marker interface; adds nothing to ItemSource.
 */
public interface PanelSource extends ItemSource
{
    int getSlotCount();

    /** The slots, and the slots of the second row, as lists to show. */
    Object getSlotList();

    Object getSecondarySlotList();

    PanelModel getModel();

    <T> T lookup(Class<T> type);

    /** The slot at the index, 0 to getSlotCount() - 1. */
    ClipLauncherSlot getSlot(int index);

    /** The track whose slots the source holds. */
    TrackBase getTrack();

    /** The values a panel of the source follows across and down (its scroll positions). */
    Listenable getHorizontalValue();

    Listenable getVerticalValue();
}
