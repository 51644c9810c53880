package unnamed;

/**
 * TODO
 */
public interface DocumentAccess {
}
