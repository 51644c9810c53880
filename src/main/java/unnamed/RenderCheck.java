package unnamed;


/**
 * Something an action asks before it runs on a collection of items.
 */
public interface RenderCheck {
}
