package unnamed;

/**
 * Where a drag is dropped: the position under the pointer.
 */
public interface DropContext extends InputContext
{
    double getX();
}
