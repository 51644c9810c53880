package unnamed;

/**
 * One of a module's sends.
 */
public interface SendControl {
}
