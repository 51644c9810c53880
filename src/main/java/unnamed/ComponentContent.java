package unnamed;

/**
 * What a style draws as its component. It adds no members of its own.
 */
public interface ComponentContent {
}
