package unnamed;

/**
 * The item a hit was found in, as the hit renderers pass it on.
 */
public interface ItemContext extends ModelContext {

    ItemFilter getItem();
}
