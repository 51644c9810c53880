package unnamed;

/**
 * The routes of a modulation source as a listenable list.
 */
public interface ArrangerListener extends ViewListener
{
    @Override
    RoutingEntry get(int index);
}
