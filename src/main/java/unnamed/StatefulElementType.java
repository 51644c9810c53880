package unnamed;

/**
 * Type of the stateful elements.
 */
public interface StatefulElementType {
}
