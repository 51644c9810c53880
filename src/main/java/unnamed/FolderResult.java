package unnamed;

/**
 * A folder result of the browser. One that lists devices knows the order it sorts them in; the
 * others answer null.
 */
public interface FolderResult extends FolderLike
{
    default DeviceSortMode getDeviceSortMode()
    {
        return null;
    }
}
