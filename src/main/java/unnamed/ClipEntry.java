package unnamed;

/**
 * A clip as a slot or a palette lists it: the model it is shown from, which makes the items of
 * its views.
 */
public interface ClipEntry
{
    ItemModel getModel();

    /**
     * An item that shows the clip through the model and filter given.
     */
    Object createItem(ItemModel model, ItemFilter filter, boolean filtered, int index, boolean clipMode);

    /** The device view the clip comes from. */
    DeviceViewAccess getSource();
}
