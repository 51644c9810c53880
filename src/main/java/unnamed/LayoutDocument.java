package unnamed;

/**
 * TODO
 */
public interface LayoutDocument {
}
