package unnamed;

/**
 * TODO
 */
public interface ViewCommand {
}
