package unnamed;

/**
 * TODO
 */
public interface LayoutNodeType {
}
