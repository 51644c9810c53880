package unnamed;

/**
 * Something a track tool can be applied to, such as an entry of the library.
 */
public interface ToolTarget {
}
