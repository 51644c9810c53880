package unnamed;

/**
 * A lane node that an automation lane can be bound to (a note expression lane of a clip).
 */
public interface BindableLaneNode {
}
