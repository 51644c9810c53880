package unnamed;

/**
 * TODO
 */
public class ItemListObserverImpl {
}
