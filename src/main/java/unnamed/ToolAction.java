package unnamed;

/**
 * A tool of the timeline editors, such as the pencil or the knife.
 */
public interface ToolAction {
}
