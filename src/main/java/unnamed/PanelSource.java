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
}
