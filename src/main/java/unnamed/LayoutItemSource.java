package unnamed;

/**
 * A source of layout items.
 */
public interface LayoutItemSource {
}
